package app.home;

import Z.d0_2;

import app.ui.binding.MessageBinding;

import com.melnovel.app.official.view.CustomFontTextView;

/**
 * Shop section header row. Its label shows the shop's store text.
 */
public final class ShopHeaderHolder extends d0_2 {
    public final CustomFontTextView label;

    public ShopHeaderHolder(MessageBinding binding) {
        super(binding.rootLayout);
        this.label = binding.messageText;
    }
}
