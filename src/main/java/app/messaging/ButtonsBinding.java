package app.messaging;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnovel.app.official.R;

/**
 * View holder of several layouts, by constructor: bind(View) the achievement bar; the six-view
 * form a row (root, then its views in the order the caller passes them: My Page buttons row,
 * mile-bonus row, content list row); the no-argument form the timeline item list, filled by its
 * fragment.
 */
public final class ButtonsBinding {
    public View root;
    public View image;
    public View second;
    public View third;
    public View fourth;
    public View fifth;

    public ConstraintLayout pointLayout;
    public ConstraintLayout numberLayout;
    public View startPoint;
    public View goalPoint;
    public View currentPoint;
    public View clearLayout;

    public View imageView;
    public View textView;
    public View progressBar;
    public View recyclerView;
    public View swipeRefreshLayout;
    public View errorView;

    public ButtonsBinding() {
    }

    public ButtonsBinding(ConstraintLayout root, View image, View second, View third, View fourth, View fifth) {
        this.root = root;
        this.image = image;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    public static ButtonsBinding bind(View view) {
        ButtonsBinding binding = new ButtonsBinding();
        binding.root = view;
        binding.pointLayout = view.findViewById(R.id.pointLayout);
        binding.numberLayout = view.findViewById(R.id.numberLayout);
        binding.startPoint = view.findViewById(R.id.startPoint);
        binding.goalPoint = view.findViewById(R.id.goalPoint);
        binding.currentPoint = view.findViewById(R.id.currentPoint);
        binding.clearLayout = view.findViewById(R.id.clearLayout);
        return binding;
    }
}
