package app.screens;

import android.content.Intent;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melnovel.app.official.activity.QRCodeInputReaderActivity;
import com.melnovel.app.official.activity.SettingActivity;

/**
 * Back handler whose behaviour is chosen by kind. target must have the type that kind's branch
 * casts to, or the first callback throws ClassCastException.
 */
public final class FragmentBackHandler extends OnBackPressedCallback {
    public final Object target;
    public final int kind; // 0 => container fragment, 2 => QR code reader screen, other => settings screen

    /**
     * Used for kinds that store an arbitrary target; passes false to the superclass, unlike the
     * host constructor.
     */
    public FragmentBackHandler(int kind, Object target) {
        super(false);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Stores the host itself as target, so kind must select a branch whose cast accepts that host.
     */
    public FragmentBackHandler(FragmentActivity host, int kind) {
        super(true);
        this.kind = kind;
        this.target = host;
    }

    /**
     * Kind 0 pops only when the container has a back stack; with an empty stack the press does
     * nothing here.
     */
    @Override
    public final void handleOnBackPressed() {
        switch (kind) {
            case 0: {
                ContainerFragment container = (ContainerFragment) target;
                if (container.hasBackStack()) {
                    container.popTopFragment();
                }
                return;
            }
            case 2: {
                Intent data = new Intent();
                data.putExtra("PUSHED_CLOSE", true);
                // Finishes with result code -1 (RESULT_OK) and PUSHED_CLOSE set to true.
                QRCodeInputReaderActivity self = (QRCodeInputReaderActivity) target;
                self.setResult(-1, data);
                self.finish();
                return;
            }
            default: {
                // The settings screen pops its navigation container first. It finishes only when
                // the tagged fragment is missing, is not a ContainerFragment, or has no back
                // stack.
                SettingActivity host = (SettingActivity) target;
                Fragment selected = host.getSupportFragmentManager().findFragmentByTag("NavigationFragmentTag");
                ContainerFragment container = selected instanceof ContainerFragment ? (ContainerFragment) selected : null;
                if (container != null && container.hasBackStack()) {
                    container.popTopFragment();
                } else {
                    host.finish();
                }
                return;
            }
        }
    }
}
