package app.compat;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * What an alert dialog shows, filled by its callers before DialogHolder.buildDialog() hands it to
 * AppCompat's AlertDialog.Builder (whose own params are not reachable from outside the library).
 */
public final class AlertParams {
    public final Context context;
    public View customTitle;
    public CharSequence title;
    public Drawable icon;
    public CharSequence message;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public boolean cancelable = true;

    public AlertParams(Context context) {
        this.context = context;
    }
}
