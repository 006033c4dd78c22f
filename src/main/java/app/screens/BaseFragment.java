/*
 * Supplies HostFragment with the new login e-mail. onCreateView makes a lone EditText that is the
 * whole view. getUserInfo turns its trimmed text into the UserInfo that AuthManager.submit sends.
 */
package app.screens;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import parcel.UserInfo;

/**
 * The form child of HostFragment (tag "BaseFragment"): the new login e-mail.
 */
public class BaseFragment extends Fragment {
    public EditText emailInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.emailInput = new EditText(requireContext());
        this.emailInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        this.emailInput.setHint("新しいログインメールアドレス");
        return this.emailInput;
    }

    public UserInfo getUserInfo() {
        // Before onCreateView has run the field is null, so an empty address comes back instead of
        // an exception.
        return new UserInfo(this.emailInput != null ? this.emailInput.getText().toString().trim() : "");
    }
}
