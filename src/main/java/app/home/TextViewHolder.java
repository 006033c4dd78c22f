/*
 * Holder for a plain text row, keeping the title view from a TitleBinding whose root becomes the
 * item view.
 */
package app.home;

import app.ui.binding.TitleBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovel.app.official.view.CustomFontTextView;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public final CustomFontTextView label;
    public TextViewHolder(TitleBinding viewBinding) {
        super(viewBinding.rootLayout);
        this.label = viewBinding.titleText;
    }
}
