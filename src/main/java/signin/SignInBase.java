/*
 * Abstract binder stub for client callbacks and failure events, holding a SignInClient reference.
 */
package signin;

import binder.BinderStub;
import client.ClientCallbacks;
import client.ClientFailureListener;

public abstract class SignInBase extends BinderStub implements ClientCallbacks, ClientFailureListener {
    public SignInClient signInClient;

    protected SignInBase() {
        super(null);
    }
}
