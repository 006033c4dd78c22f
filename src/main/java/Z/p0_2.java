package Z;

import android.widget.RelativeLayout;

import com.melnovel.app.official.view.CustomFontButton;

/**
 * Binding of the favourite-store section's footer (layout 0x7f0c0062): j the root, k_3 the
 * "edit stores" button.
 */
public final class p0_2 {
    public final RelativeLayout j;
    public final CustomFontButton k_3;

    public p0_2(RelativeLayout j, int layout, CustomFontButton k_3) {
        this.j = j;
        this.k_3 = k_3;
    }
}
