/*
 * Holder for one store label row; it keeps the binding's message text view so the adapter can set
 * the label text on it.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.MessageBinding;

import com.melnovel.app.official.view.CustomFontTextView;

public final class StoreItemHolder extends RecyclerView.ViewHolder {
    public final CustomFontTextView label;

    public StoreItemHolder(MessageBinding binding) {
        super(binding.rootLayout);
        this.label = binding.messageText;
    }
}
