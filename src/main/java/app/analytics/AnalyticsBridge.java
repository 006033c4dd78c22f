/*
 * Implements D0_2 by forwarding each call to one shared measurement service from the Google Play
 * services measurement package. Every method wraps its arguments in a task object (X_2, V_2, Y_2,
 * U_2, S_2 or T_2) and passes it to measurementService.b. Methods that return a value first create
 * a fresh E_2 receiver and hand it to the task. They then read the result back with receiver.c and
 * pass it, with the expected class, to E_2.d. Where that result is missing, some methods fall
 * back: an empty map or list, 25 for g, and a locally generated number for l.
 */
package app.analytics;

import V0.D0_2;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.E_2;
import com.google.android.gms.internal.measurement.S_2;
import com.google.android.gms.internal.measurement.T_2;
import com.google.android.gms.internal.measurement.U_2;
import com.google.android.gms.internal.measurement.V_2;
import com.google.android.gms.internal.measurement.X_2;
import com.google.android.gms.internal.measurement.Y_2;
import com.google.android.gms.internal.measurement.e0;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class AnalyticsBridge implements D0_2 {
    /**
     * Shared by every method. l also reads and writes its field c, so that counter lives on the
     * service rather than on this object.
     */
    public final e0 measurementService;

    public AnalyticsBridge(e0 service) {
        this.measurementService = service;
    }

    @Override // V0.D0_2
    public final String a() {
        e0 service = this.measurementService;
        E_2 receiver = new E_2();
        // Besides the number given to receiver.c and the result class, the X_2 integer is the only
        // difference between the five getters: 1 here, 4 in c, 3 in h, 2 in l and 0 in m.
        service.b(new X_2(service, receiver, 1));
        return (String) E_2.d(receiver.c(50L), String.class);
    }

    @Override // V0.D0_2
    public final String c() {
        e0 service = this.measurementService;
        E_2 receiver = new E_2();
        service.b(new X_2(service, receiver, 4));
        return (String) E_2.d(receiver.c(500L), String.class);
    }

    @Override // V0.D0_2
    public final void d(String str) {
        e0 service = this.measurementService;
        // d and f post the same V_2 task with the string and differ only in the trailing 0 or 1.
        service.b(new V_2(service, str, 0));
    }

    @Override // V0.D0_2
    public final Map e(String str, String str2, boolean z6) {
        Object next;
        e0 service = this.measurementService;
        E_2 receiver = new E_2();
        // z6 goes into the Y_2 task unchanged, together with the receiver that later holds the
        // bundle.
        service.b(new Y_2(service, str, str2, z6, receiver));
        Bundle bundle = receiver.c(5000L);
        // A null or empty bundle returns the shared immutable empty map, not a new HashMap.
        if (bundle == null || bundle.size() == 0) {
            return Collections.EMPTY_MAP;
        }
        // Sized to the bundle even though entries may be dropped. For example, a bundle holding a
        // Long, a String and a Boolean yields a two-entry map.
        HashMap map = new HashMap(bundle.size());
        // Keeps only Double, Long and String values.
        for (String str3 : bundle.keySet()) {
            next = bundle.get(str3);
            // Any other value is skipped, including Integer, nested bundles, lists and null, since
            // instanceof is false for null.
            if ((next instanceof Double) || (next instanceof Long) || (next instanceof String)) {
                map.put(str3, next);
            }
        }
        return map;
    }

    @Override // V0.D0_2
    public final void f(String str) {
        e0 service = this.measurementService;
        service.b(new V_2(service, str, 1));
    }

    @Override // V0.D0_2
    public final int g(String str) {
        e0 service = this.measurementService;
        E_2 receiver = new E_2();
        service.b(new U_2(service, str, receiver, 1));
        Integer num = (Integer) E_2.d(receiver.c(10000L), Integer.class);
        // When no Integer comes back, 25 is returned in its place.
        return num == null ? 25 : num.intValue();
    }

    @Override // V0.D0_2
    public final String h() {
        e0 service = this.measurementService;
        E_2 receiver = new E_2();
        service.b(new X_2(service, receiver, 3));
        return (String) E_2.d(receiver.c(500L), String.class);
    }

    @Override // V0.D0_2
    public final void i(Bundle bundle) {
        e0 service = this.measurementService;
        // i passes the bundle on its own in an S_2 task.
        service.b(new S_2(service, bundle));
    }

    @Override // V0.D0_2
    public final void j(String str, String str2, Bundle bundle) {
        e0 service = this.measurementService;
        // j and k take the same arguments but post different tasks: T_2 with 0 here, and Y_2 with
        // true and 1 in k.
        service.b(new T_2(service, str, str2, bundle, 0));
    }

    @Override // V0.D0_2
    public final void k(String str, String str2, Bundle bundle) {
        e0 service = this.measurementService;
        service.b(new Y_2(service, str, str2, bundle, true, 1));
    }

    @Override // V0.D0_2
    public final long l() {
        e0 service = this.measurementService;
        E_2 receiver = new E_2();
        service.b(new X_2(service, receiver, 2));
        Long value = (Long) E_2.d(receiver.c(500L), Long.class);
        if (value != null) {
            return value.longValue();
        }
        // Falls back to a random value plus an incremented counter.
        Random random = new Random(System.nanoTime() ^ System.currentTimeMillis());
        // Every fallback call increments the service's counter. For example, with c at 4 the call
        // stores 5 and returns a random long plus 5. The sum wraps on long overflow, so it may be
        // negative.
        long count = service.c + 1;
        service.c = count;
        return random.nextLong() + count;
    }

    @Override // V0.D0_2
    public final String m() {
        e0 service = this.measurementService;
        E_2 receiver = new E_2();
        service.b(new X_2(service, receiver, 0));
        return (String) E_2.d(receiver.c(500L), String.class);
    }

    @Override // V0.D0_2
    public final List n(String str, String str2) {
        e0 service = this.measurementService;
        E_2 receiver = new E_2();
        service.b(new T_2(service, str, str2, receiver, 1));
        // A missing result becomes the shared immutable empty list.
        List list = (List) E_2.d(receiver.c(5000L), List.class);
        return list == null ? Collections.EMPTY_LIST : list;
    }
}
