/*
 * Inflates fragment_pin_display and looks up each of its eleven child views by id into public
 * fields. The root view is kept in root. find throws a NullPointerException that names the missing
 * id's resource, so a layout edit that drops or renames one of these views fails at inflation, not
 * later when the field is used.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import views.ViewUtils;

import com.melnovel.app.official.R;
import com.melnovel.app.official.view.CustomFontTextView;
import com.melnovel.app.official.view.TitleBarCustomView;

/**
 * Binding for fragment_pin_display, the read-only ID/PIN screen of the first launch. inflate
 * either returns a binding with every field non-null or throws.
 */
public final class IdPinBinding {
    public View root;
    public TitleBarCustomView titleBar;
    public View contentBackground;
    public View infoContainer;
    public View infoHeader;
    public CustomFontTextView idText;
    public CustomFontTextView pinText;
    public View inputContainer;
    public View idInput;
    public View pinInput;
    public View backButton;
    public View actionButton;

    public static IdPinBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the caller adds root to the hierarchy itself; parent only
        // supplies the layout params.
        View rootView = inflater.inflate(R.layout.fragment_pin_display, parent, false);
        IdPinBinding binding = new IdPinBinding();
        binding.root = rootView;
        // The casts assume the layout declares these views with these classes; a view of another
        // class throws ClassCastException here.
        binding.titleBar = (TitleBarCustomView) find(rootView, R.id.titleBar);
        binding.contentBackground = find(rootView, R.id.pin_display_background);
        binding.infoContainer = find(rootView, R.id.pin_display_info);
        binding.infoHeader = find(rootView, R.id.pin_display_info_header);
        binding.idText = (CustomFontTextView) find(rootView, R.id.pin_display_id_text);
        binding.pinText = (CustomFontTextView) find(rootView, R.id.pin_display_pin_text);
        binding.inputContainer = find(rootView, R.id.pin_display_input);
        binding.idInput = find(rootView, R.id.pin_display_id_input);
        binding.pinInput = find(rootView, R.id.pin_display_pin_input);
        binding.backButton = find(rootView, R.id.pin_display_back_button);
        binding.actionButton = find(rootView, R.id.pin_display_action_button);
        return binding;
    }

    // A missing view is named in the exception, as the other bindings do.
    private static View find(View rootView, int id) {
        View view = ViewUtils.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName turns the numeric id into its readable package:type/name form for
            // the message.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
