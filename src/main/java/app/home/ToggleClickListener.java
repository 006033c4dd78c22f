/*
 * Click handler for a toggle row: flips the ToggleButton, then reports the view, the row position
 * and the new checked state to the callback stored in the owning adapter.
 */
package app.home;

import kotlin.jvm.functions.Function3;
import checks.Preconditions;

import android.view.View;
import android.widget.ToggleButton;

public final class ToggleClickListener implements View.OnClickListener {
    public final ToggleButton toggleButton;
    public final ListAdapter2 owner;
    public final int position;

    public ToggleClickListener(ToggleButton toggleButton, ListAdapter2 listAdapter2, int i) {
        this.toggleButton = toggleButton;
        this.owner = listAdapter2;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        toggleButton.setChecked(!toggleButton.isChecked());
        // owner.state must hold a Function3, or the cast throws ClassCastException.
        Function3 toggleListener = (Function3) owner.state;
        Preconditions.checkNotNull(view);
        toggleListener.invoke(view, position, toggleButton.isChecked());
    }
}
