/*
 * Holder for the store footer row. It takes its root from `p0_2` field `j` cast to a
 * `RelativeLayout` and its button from field `k_3`.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;
import Z.p0_2;

import android.widget.RelativeLayout;

import com.melnovel.app.official.view.CustomFontButton;

public final class StoreFooterHolder extends RecyclerView.ViewHolder {
    public final CustomFontButton button;

    public StoreFooterHolder(p0_2 binding) {
        super((RelativeLayout) binding.j);
        this.button = (CustomFontButton) binding.k_3;
    }
}
