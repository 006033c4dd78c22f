/*
 * Holder for one tab label that can also compute the pixel width the tab needs.
 */
package app.home;

import app.ui.binding.TitleBinding;

import android.content.Context;
import android.text.Layout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnovel.app.official.view.CustomFontTextView;

public final class TabViewHolder extends RecyclerView.ViewHolder {
    public final CustomFontTextView label;

    /**
     * Width is the unwrapped text width plus twice each of two dimensions; text 80 with dimensions
     * 12 and 8 gives 80 + 24 + 16 = 120, truncated to int.
     */
    public final int measureTextWidth(Context context) {

        TextView label = this.label;

        float desiredWidth = Layout.getDesiredWidth(label.getText(), label.getPaint());

        float margin = context.getResources().getDimension(2131165623);
        float factor = 2;
        return (int) (context.getResources().getDimension(2131165622) * factor + (margin * factor + desiredWidth));
    }

    public TabViewHolder(TitleBinding viewBinding) {
        super(viewBinding.rootLayout);
        this.label = viewBinding.titleText;

    }
}
