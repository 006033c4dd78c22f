package diagnostics;

import java.io.Serializable;

/**
 * Stand-in for androidx.profileinstaller's ProfileInstaller.DiagnosticsCallback result method,
 * implemented by the library leftover CallbackDispatcher.onResultReceived.
 */
public interface CallbackListener {
    void onResultReceived(int code, Serializable data);
}
