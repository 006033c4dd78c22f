package app.screens;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.collections.IndexedChar;
import app.collections.IndexedIterator;
import app.resources.ColorResolver;
import app.resources.DrawableResolver;
import app.runtime.Option;
import app.runtime.Preconditions;
import app.ui.binding.ProfileBinding;

import com.melnovel.app.official.R;
import com.melnovel.app.official.view.TitleBarCustomView;

import java.util.Iterator;

/**
 * Shows the stored ID and PIN read-only: the info views are shown and the input views are hidden.
 */
public final class PinDisplayFragment extends Fragment {
    @Override
    public final View B(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Preconditions.checkParameter("inflater", layoutInflater);
        ProfileBinding profileBindingInflate = ProfileBinding.inflate(o(), viewGroup);
        // The values sit in Option holders because the click listener below is given these same
        // holders.
        final Option option = new Option();
        option.value = "";
        final Option option2 = new Option();
        option2.value = "";
        BaseBundle bundle = this.n;
        // With no bundle, or a missing key, the text falls back to the empty string rather than
        // null.
        if (bundle != null) {
            String string = bundle.getString("initID");
            if (string == null) {
                string = "";
            }
            option.value = string;
            String string2 = bundle.getString("initPIN");
            if (string2 == null) {
                string2 = "";
            }
            option2.value = string2;
        }
        View rootView = profileBindingInflate.root;
        Context context = rootView.getContext();
        CharSequence charSequence = (CharSequence) option.value;
        Preconditions.checkParameter("<this>", charSequence);
        // splits the ID into blocks of four characters separated by spaces
        String str = "";
        IndexedIterator indexedIterator = new IndexedIterator(new IndexedIterator(3, charSequence));
        while (((Iterator) indexedIterator.source).hasNext()) {
            IndexedChar indexedChar = (IndexedChar) indexedIterator.next();
            int i = indexedChar.index;
            char cCharValue = ((Character) indexedChar.value).charValue();
            // A space goes before index 4, 8 and so on, never before index 0. For example
            // "12345678" becomes "1234 5678", and "123456" becomes "1234 56".
            if (i != 0 && i % 4 == 0) {
                str = str + " ";
            }
            str = str + cCharValue;
        }
        profileBindingInflate.idText.setText(str);
        CharSequence pin = (CharSequence) option2.value;
        profileBindingInflate.pinText.setText(pin);
        String string3 = context.getString(R.string.account_pin);
        Preconditions.checkExpression("getString(...)", string3);
        TitleBarCustomView titleBarCustomView = profileBindingInflate.titleBar;
        titleBarCustomView.setTitle(string3);
        titleBarCustomView.setShowBackButton(false);
        // 0 is View.VISIBLE and 8 is View.GONE. Gone inputs take no space in the layout.
        profileBindingInflate.infoContainer.setVisibility(0);
        profileBindingInflate.infoHeader.setVisibility(0);
        profileBindingInflate.inputContainer.setVisibility(8);
        profileBindingInflate.idInput.setVisibility(8);
        profileBindingInflate.pinInput.setVisibility(8);
        int color = ColorResolver.getColor(context, R.color.onix_theme_gray50);
        profileBindingInflate.contentBackground.setBackgroundColor(color);
        Drawable backDrawable = DrawableResolver.getDrawable(context, R.drawable.button_backward_normal);
        profileBindingInflate.backButton.setBackground(backDrawable);
        Drawable buttonDrawable = DrawableResolver.getDrawable(context, R.drawable.button_yello_inactive);
        View actionButton = profileBindingInflate.actionButton;
        actionButton.setBackground(buttonDrawable);
        // Kind 1 of the listener gets the same ID and PIN holders used for display.
        actionButton.setOnClickListener(new OptionClickListener(this, option, option2, 1));
        return rootView;
    }
}
