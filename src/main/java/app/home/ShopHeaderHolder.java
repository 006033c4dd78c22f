/*
 * Holder for a shop header row; it keeps the binding's message text view so the adapter can set
 * the shop name on it.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.MessageBinding;

import com.melnovel.app.official.view.CustomFontTextView;

public final class ShopHeaderHolder extends RecyclerView.ViewHolder {
    public final CustomFontTextView label;

    public ShopHeaderHolder(MessageBinding binding) {
        super(binding.rootLayout);
        this.label = binding.messageText;
    }
}
