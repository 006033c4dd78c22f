/*
 * Lets a callback claim touch gestures from the children of a FrameLayout. onInterceptTouchEvent
 * intercepts when the FrameLayout itself does, or else when the stored function returns true for
 * the event.
 */
package app.lottery.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import checks.Preconditions;
import kotlin.jvm.functions.Function1;

public final class InterceptFrameLayout extends FrameLayout {
    
    /**
     * Referenced by TransportContextLoader.invoke.
     */
    public static final int ZERO = 0;
    public Function1 onInterceptTouchListener;

    public final Function1 getOnInterceptTouchListener() {
        return this.onInterceptTouchListener;
    }

    @Override // android.view.ViewGroup
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Short-circuit: the callback is consulted only when the superclass declines; it must be
        // set before touches arrive and must return a Boolean.
        return super.onInterceptTouchEvent(motionEvent) || ((Boolean) this.onInterceptTouchListener.invoke(motionEvent)).booleanValue();
    }

    public final void setOnInterceptTouchListener(Function1 lambdaFunction) {
        Preconditions.checkParameterNotNull("<set-?>", lambdaFunction);
        this.onInterceptTouchListener = lambdaFunction;
    }

    public InterceptFrameLayout(Context context) {
        super(context);
    }
}
