package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * Stand-in for play-services-measurement-sdk-api's result receiver: a call puts its Bundle here,
 * the caller waits for it (here: takes it as it is) and reads one typed value out of it.
 */
public final class E_2 {
    public Bundle result;

    public final Bundle c(long timeoutMillis) {
        return this.result;
    }

    public static Object d(Bundle bundle, Class type) {
        if (bundle == null) {
            return null;
        }
        Object value = bundle.get("r");
        return type.isInstance(value) ? value : null;
    }
}
