package holder;

import android.app.Application;

/**
 * The application context, kept in the app model for the API layer.
 */
public final class AppContextHolder {
    public final Application context;

    public AppContextHolder(Application context) {
        this.context = context;
    }
}
