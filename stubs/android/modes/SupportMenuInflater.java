package modes;

import android.content.Context;
import android.view.MenuInflater;

/**
 * Stand-in for appcompat's SupportMenuInflater, made by the library leftover
 * app.compat.ActionModeWrapper (getMenuInflater).
 */
public class SupportMenuInflater extends MenuInflater {
    public SupportMenuInflater(Context context) {
        super(context);
    }
}
