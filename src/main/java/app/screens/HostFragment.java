package app.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.data.AuthManager;
import navigation.FragmentUtils;

/**
 * Change of the login information (the login e-mail): the form child "BaseFragment", a confirm
 * button (dialog, then service sends the form, ActionRunnable kind 3 shows the result) and the
 * screen's two other buttons. Nothing in the app opens this screen yet.
 */
public class HostFragment extends TitleBarBaseFragment {
    public final AuthManager service = new AuthManager(3);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout form = new FrameLayout(requireContext());
        form.setId(View.generateViewId());
        root.addView(form);
        String[] labels = {"確認", "戻る", "閉じる"};
        for (int i = 0; i < labels.length; i++) {
            Button button = new Button(requireContext());
            button.setText(labels[i]);
            button.setOnClickListener(new ActionClickListener(this, i));
            root.addView(button);
        }
        getChildFragmentManager().beginTransaction().add(form.getId(), new BaseFragment(), "BaseFragment").commit();
        return root;
    }

    // Back to the previous screen of the container.
    public void onSecondaryClick() {
        ContainerFragment container = FragmentUtils.findContainer(this);
        if (container != null) {
            container.popTopFragment();
        }
    }

    // Leaves the settings altogether.
    public void onTertiaryClick() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
