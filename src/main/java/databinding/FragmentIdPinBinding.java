/*
 * Inflates fragment_id_pin, finds its seven required child views by id, fails at once if any is
 * missing, and returns a binding that holds them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import views.ViewUtils;

import com.melnovel.app.official.R;

/**
 * Binding of fragment_id_pin: the ID and PIN texts, the mask over the PIN, the QR image with its
 * placeholder, the action button and the PIN/QR toggle.
 */
public final class FragmentIdPinBinding {
    public final View root;
    public final TextView idText;
    public final TextView pinText;
    public final View pinMask;
    public final ImageView qrImage;
    public final View placeholderView;
    public final View actionButton;
    public final ImageView toggleButton;

    public FragmentIdPinBinding(View root, TextView idText, TextView pinText, View pinMask, ImageView qrImage, View placeholderView, View actionButton, ImageView toggleButton) {
        this.root = root;
        this.idText = idText;
        this.pinText = pinText;
        this.pinMask = pinMask;
        this.qrImage = qrImage;
        this.placeholderView = placeholderView;
        this.actionButton = actionButton;
        this.toggleButton = toggleButton;
    }

    public static FragmentIdPinBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing false keeps the root detached so the caller attaches it, while parent still
        // supplies the layout parameters.
        View root = inflater.inflate(R.layout.fragment_id_pin, parent, false);
        // Positions must match the casts below: index 0 is idText and index 6 is toggleButton.
        // Reordering one list without the other hands a view to the wrong field or fails a cast.
        int[] ids = {R.id.idText, R.id.pinText, R.id.pinMask, R.id.qrImage, R.id.placeholderView, R.id.actionButton, R.id.toggleButton};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewUtils.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                // The message names the missing view by its resource name, built from R.id.qrImage
                // for example, not by its number.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new FragmentIdPinBinding(root, (TextView) views[0], (TextView) views[1], views[2], (ImageView) views[3], views[4], views[5], (ImageView) views[6]);
    }
}
