/*
 * Callback interface whose one method receives a NetworkErrorView.
 */
package app.lottery.ui;

import com.melnovel.app.official.view.NetworkErrorView;

public interface NetworkErrorListener {
    void onNetworkError(NetworkErrorView networkErrorView);
}
