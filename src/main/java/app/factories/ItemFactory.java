package app.factories;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Insets listener of a navigation activity's root (set on API 35+, where the window draws edge to
 * edge). Kind 16 (registration) pads the root by all system bars; kind 17 (settings) only by the
 * side bars, since each settings screen pads its own top and bottom (LayoutCallback kind 1).
 */
public final class ItemFactory implements OnApplyWindowInsetsListener {
    public final int kind;

    public ItemFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        Insets bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        if (this.kind == 17) {
            view.setPadding(bars.left, 0, bars.right, 0);
        } else {
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        }
        return WindowInsetsCompat.CONSUMED;
    }
}
