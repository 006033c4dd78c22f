/*
 * Callback that receives a boolean visibility state.
 */
package app.lottery.ui;

public interface VisibilityListener {
    void onVisibilityChanged(boolean z);
}
