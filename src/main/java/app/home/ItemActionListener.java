/*
 * Callback for an action on a list item, reporting the view, an action code and the adapter
 * position.
 */
package app.home;

import android.view.View;

public interface ItemActionListener {
    void onItemAction(View view, int action, int position);
}
