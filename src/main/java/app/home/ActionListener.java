/*
 * Callback contract for refresh, cancel and retry requests raised by a screen.
 */
package app.home;

public interface ActionListener {
    void onRefresh();

    void onCancel();

    void onRetry();
}
