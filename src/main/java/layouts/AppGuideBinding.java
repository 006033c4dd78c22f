package layouts;

import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnovel.app.official.R;

/**
 * Binding of the web container activity layout; its container 0x7f09031e holds the
 * ContainerFragment.
 */
public final class AppGuideBinding {
    public final ConstraintLayout root;

    public AppGuideBinding(ConstraintLayout root) {
        this.root = root;
    }

    public static AppGuideBinding inflate(LayoutInflater inflater) {
        return new AppGuideBinding((ConstraintLayout) inflater.inflate(R.layout.activity_web_container, null, false));
    }
}
