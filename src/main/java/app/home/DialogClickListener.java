package app.home;

import android.animation.ValueAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * One frame of a favourite-shop row's slide: the animated value becomes the start margin (and its
 * opposite the end margin) of the row's sliding area.
 */
public final class DialogClickListener implements ValueAnimator.AnimatorUpdateListener {
    public final ConstraintLayout.LayoutParams params;
    public final ShopItemHolder holder;

    public DialogClickListener(ConstraintLayout.LayoutParams params, ShopItemHolder holder) {
        this.params = params;
        this.holder = holder;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        int value = ((Integer) animation.getAnimatedValue()).intValue();
        this.params.setMarginStart(value);
        this.params.setMarginEnd(-value);
        this.holder.incrementArea.setLayoutParams(this.params);
    }
}
