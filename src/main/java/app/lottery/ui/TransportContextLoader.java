package app.lottery.ui;

import android.view.MotionEvent;

import kotlin.jvm.functions.Function1;

public final class TransportContextLoader implements Function1 {
    public final int kind;

    public TransportContextLoader(int i) {
        this.kind = i;
    }

    /**
     * Always answers false, so a layout using this listener never intercepts touches on its
     * behalf.
     */
    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        MotionEvent motionEvent = (MotionEvent) obj;
        int i = InterceptFrameLayout.ZERO;
        return Boolean.FALSE;
    }
}
