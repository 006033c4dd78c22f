package app.lottery.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import checks.Preconditions;
import functions.LambdaFunction;

/**
 * FrameLayout that lets a pluggable listener decide whether to steal touch events from its
 * children.
 */
public final class InterceptFrameLayout extends FrameLayout {
    
    public static final int ZERO = 0;
    public LambdaFunction onInterceptTouchListener;

    public final LambdaFunction getOnInterceptTouchListener() {
        return this.onInterceptTouchListener;
    }

    @Override // android.view.ViewGroup
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // The listener runs only when the default handling declines. It must be set before touches
        // arrive and must return a Boolean.
        return super.onInterceptTouchEvent(motionEvent) || ((Boolean) this.onInterceptTouchListener.interceptTouch(motionEvent)).booleanValue();
    }

    public final void setOnInterceptTouchListener(LambdaFunction lambdaFunction) {
        Preconditions.checkParameterNotNull("<set-?>", lambdaFunction);
        this.onInterceptTouchListener = lambdaFunction;
    }

    public InterceptFrameLayout(Context context) {
        super(context);
    }
}
