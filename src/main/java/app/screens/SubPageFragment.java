package app.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnovel.app.official.R;

/**
 * The page the My Page title bar's right button pushes. Only its title bar is known, so it shows
 * that alone; the container adds the back button.
 */
public final class SubPageFragment extends TitleBarBaseFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return wrapWithTouchInterceptor(inflater.inflate(R.layout.fragment_sub_page, container, false));
    }
}
