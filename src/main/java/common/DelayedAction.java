package common;

import android.widget.RelativeLayout;

import com.melnovel.app.official.view.CustomFontButton;
import com.melnovel.app.official.view.CustomFontEditText;

/**
 * Binding of the login dialog (0x7f0c0037): the close button, the ID field, the login button and
 * the PIN field.
 */
public final class DelayedAction {
    public final RelativeLayout root;
    public final CustomFontButton closeButton;
    public final CustomFontEditText idInput;
    public final CustomFontButton loginButton;
    public final CustomFontEditText pinInput;

    public DelayedAction(RelativeLayout root, CustomFontButton closeButton, CustomFontEditText idInput, CustomFontButton loginButton, CustomFontEditText pinInput) {
        this.root = root;
        this.closeButton = closeButton;
        this.idInput = idInput;
        this.loginButton = loginButton;
        this.pinInput = pinInput;
    }
}
