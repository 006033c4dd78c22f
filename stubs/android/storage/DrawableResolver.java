package storage;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for androidx.core's ContextCompat.getNoBackupFilesDir, called by the library leftover
 * app.messaging.CallbackDispatcher(Context) (firebase-messaging Store).
 */
public final class DrawableResolver {
    public static File getNoBackupDir(Context context) {
        return null;
    }
}
