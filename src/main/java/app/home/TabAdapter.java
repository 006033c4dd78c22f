/*
 * RecyclerView adapter for a row of tabs: each item shows one title string, colored to mark the
 * selected index. Every item view carries its position as a tag and a click listener
 * (ItemActionListener2, mode 3) tied to this adapter. setSelectedIndex moves the highlight and
 * refreshes only the two rows it affects. The listener field keeps the SnapPagerFragment passed at
 * construction.
 */
package app.home;

import app.screens.SnapPagerFragment;
import app.ui.binding.TitleBinding;
import checks.Preconditions;
import views.ViewUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovel.app.official.view.CustomFontTextView;

import java.util.List;

public final class TabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final SnapPagerFragment listener;
    /**
     * Starts at 0, so the first tab is highlighted until setSelectedIndex is called.
     */
    public int selectedIndex;
    public final List items;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TabViewHolder tabViewHolder = (TabViewHolder) holder;
        String title = (String) this.items.get(position);
        TextView label = tabViewHolder.label;
        label.setText(title);
        View itemView = tabViewHolder.itemView;
        // The position tag lets code holding only the view find out which tab it is.
        itemView.setTag(Integer.valueOf(position));
        Context context = itemView.getContext();
        // The selected row uses one color resource and every other row another; a change shows
        // only once the row is rebound.
        if (position == this.selectedIndex) {
            label.setTextColor(ContextCompat.getColor(context, 2131100042));
        } else {
            label.setTextColor(ContextCompat.getColor(context, 2131100041));
        }
        itemView.setOnClickListener(new ItemActionListener2(this, position, 3));
    }


    /**
     * Stores the new index, then notifies the old and new positions only when they differ; moving
     * from 2 to 4 rebinds rows 2 and 4, while 3 to 3 notifies nothing.
     */
    public final void setSelectedIndex(int index) {
        int prev = this.selectedIndex;
        this.selectedIndex = index;
        if (prev != index) {
            RecyclerView.Adapter observable = this;
            observable.notifyItemChanged(prev);
            observable.notifyItemChanged(index);
        }
    }
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Preconditions.checkNotNullParameter("parent", parent);
        // The title view is required; if it is missing the exception names its resource.
        View view = LayoutInflater.from(parent.getContext()).inflate(2131492977, parent, false);
        CustomFontTextView title = (CustomFontTextView) ViewUtils.findChildViewById(view, 2131297011);
        if (title == null) {
            String resourceName = view.getResources().getResourceName(2131297011);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        TitleBinding arguments = new TitleBinding((ConstraintLayout) view, title);
        return new TabViewHolder(arguments);
    }



    public TabAdapter(List items, SnapPagerFragment listener) {
        this.listener = listener;
        this.items = items;
    }
}
