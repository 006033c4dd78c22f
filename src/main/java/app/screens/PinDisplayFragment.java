/*
 * Read-only screen that shows an account ID and PIN passed in the arguments as initID and initPIN.
 * It reuses the ID/PIN layout, hides every input control and shows the info section. The ID is
 * shown in groups of four characters. Both values are kept in Ref.ObjectRef holders so that the
 * action button's OptionClickListener receives the same holders.
 */
package app.screens;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.ui.binding.IdPinBinding;
import checks.Preconditions;
import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import app.ui.binding.ProfileBinding;

import com.melnovel.app.official.R;
import com.melnovel.app.official.view.TitleBarCustomView;

import java.util.Iterator;

public final class PinDisplayFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Preconditions.checkParameter("inflater", layoutInflater);
        IdPinBinding profileBindingInflate = IdPinBinding.inflate(getLayoutInflater(), viewGroup);
        // With no arguments, or with a key missing, the value stays an empty string, so the screen
        // shows a blank instead of failing.
        final Ref.ObjectRef option = new Ref.ObjectRef();
        option.element = "";
        final Ref.ObjectRef option2 = new Ref.ObjectRef();
        option2.element = "";
        BaseBundle bundle = getArguments();
        if (bundle != null) {
            String string = bundle.getString("initID");
            if (string == null) {
                string = "";
            }
            option.element = string;
            String string2 = bundle.getString("initPIN");
            if (string2 == null) {
                string2 = "";
            }
            option2.element = string2;
        }
        View rootView = profileBindingInflate.root;
        Context context = rootView.getContext();
        CharSequence charSequence = (CharSequence) option.element;
        Preconditions.checkParameter("<this>", charSequence);
        // splits the ID into blocks of four characters separated by spaces
        String str = "";
        // With ID "ABCDEFGHIJ", a space is added before indexes 4 and 8, giving "ABCD EFGH IJ". An
        // empty ID gives an empty string.
        Iterator indexedIterator = StringsKt.withIndex(charSequence).iterator();
        while (indexedIterator.hasNext()) {
            IndexedValue indexedChar = (IndexedValue) indexedIterator.next();
            int i = indexedChar.getIndex();
            char cCharValue = ((Character) indexedChar.getValue()).charValue();
            // Index 0 is excluded so that the result never starts with a space.
            if (i != 0 && i % 4 == 0) {
                str = str + " ";
            }
            str = str + cCharValue;
        }
        profileBindingInflate.idText.setText(str);
        CharSequence pin = (CharSequence) option2.element;
        // The PIN is shown exactly as given, without grouping.
        profileBindingInflate.pinText.setText(pin);
        String string3 = context.getString(R.string.account_pin);
        Preconditions.checkExpression("getString(...)", string3);
        TitleBarCustomView titleBarCustomView = profileBindingInflate.titleBar;
        titleBarCustomView.setTitle(string3);
        // The title bar's own back button is hidden; the separate backButton view below only gets
        // a background.
        titleBarCustomView.setShowBackButton(false);
        // 0 is View.VISIBLE and 8 is View.GONE. The info section is shown, and the input container
        // and both input fields are removed from layout.
        profileBindingInflate.infoContainer.setVisibility(0);
        profileBindingInflate.infoHeader.setVisibility(0);
        profileBindingInflate.inputContainer.setVisibility(8);
        profileBindingInflate.idInput.setVisibility(8);
        profileBindingInflate.pinInput.setVisibility(8);
        int color = ContextCompat.getColor(context, R.color.onix_theme_gray50);
        profileBindingInflate.contentBackground.setBackgroundColor(color);
        Drawable backDrawable = ContextCompat.getDrawable(context, R.drawable.button_backward_normal);
        profileBindingInflate.backButton.setBackground(backDrawable);
        Drawable buttonDrawable = ContextCompat.getDrawable(context, R.drawable.button_yello_inactive);
        View actionButton = profileBindingInflate.actionButton;
        actionButton.setBackground(buttonDrawable);
        // The listener gets this fragment and both holders, and kind 1 selects which of its
        // behaviours runs.
        actionButton.setOnClickListener(new OptionClickListener(this, option, option2, 1));
        return rootView;
    }
}
