/*
 * RecyclerView holder for a toggle row; the constructor leaves toggle and title null, so its
 * creator must assign them.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ToggleButton;

import com.melnovel.app.official.view.CustomFontTextView;

public final class ToggleViewHolder extends RecyclerView.ViewHolder {
    public ToggleButton toggle;
    public CustomFontTextView title;

    public ToggleViewHolder(View view) {
        super(view);
    }
}
