package support;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for firebase-messaging's WithinAppServiceConnection.BindRequest, completed by the library leftover in app.screens.ActionRunnable (cancelTask 14).
 */
public class IntentRequest {
    public final TaskCompletionSource completion = new TaskCompletionSource();
}
