package binder;

import android.os.Binder;

/**
 * Stand-in for play-services-basement's binder stub base (zab), extended by the library copy
 * signin.SignInBase.
 */
public abstract class BinderStub extends Binder {
    protected BinderStub(String descriptor) {
    }
}
