/*
 * RecyclerView adapter with two modes fixed by the constructor used: mode 0 lists StoreEntry rows,
 * each with a name and a toggle set from its enabled flag, and mode 1 lists plain text titles.
 * Every method switches on mode to pick the layout, holder type and binding, so items must hold
 * StoreEntry objects in mode 0 and CharSequence values in mode 1. Row taps go to a
 * ToggleClickListener or an ItemActionListener2, each given this adapter and the row position. The
 * state field receives an ItemFactory built with a different argument per mode.
 */
package app.home;

import app.parcel.StoreEntry;
import app.ui.binding.TitleBinding;
import checks.Preconditions;
import views.ViewUtils;
import common.ItemFactory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovel.app.official.view.CustomFontTextView;

import java.util.ArrayList;
import java.util.List;

public final class ListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List items;
    public Object state;
    /**
     * 0 for the store-toggle list, 1 for the text list; it is final, so an adapter never switches
     * mode.
     */
    public final int mode;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0: {
                ToggleViewHolder toggleViewHolder = (ToggleViewHolder) holder;
                String storeName = ((StoreEntry) this.items.get(position)).storeName;
                toggleViewHolder.title.setText(storeName);
                boolean enabled = ((StoreEntry) this.items.get(position)).enabled;
                ToggleButton toggle = toggleViewHolder.toggle;
                toggle.setChecked(enabled);
                // A new listener is attached on every bind, capturing this position and toggle, so
                // a recycled row does not keep the previous row's handler.
                ToggleClickListener clickListener = new ToggleClickListener(toggle, this, position);
                toggleViewHolder.itemView.setOnClickListener(clickListener);
                return;
            }
            default: {
                TextViewHolder textViewHolder = (TextViewHolder) holder;
                CharSequence title = (CharSequence) this.items.get(position);
                textViewHolder.label.setText(title);
                // The trailing 1 selects this adapter's case in ItemActionListener2;
                // ResultsAdapter passes 2 and TabAdapter passes 3.
                ItemActionListener2 listener = new ItemActionListener2(this, position, 1);
                textViewHolder.itemView.setOnClickListener(listener);
                return;
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Both modes count the backing list directly, with no header or footer row.
        switch (mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    /**
     * Mode 0 constructor: storesData is checked for null and must hold StoreEntry objects.
     */
    public ListAdapter2(List storesData) {
        super();
        Preconditions.checkNotNullParameter("storesData", storesData);
        this.mode = 0;
        this.items = storesData;
        this.state = new ItemFactory(28);
    }

    /**
     * Mode 1 constructor: elements are read as CharSequence titles in onBindViewHolder.
     */
    public ListAdapter2(ArrayList items) {
        super();
        this.mode = 1;
        this.items = items;
        this.state = new ItemFactory(29);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0: {
                Preconditions.checkNotNullParameter("parent", parent);
                View view = LayoutInflater.from(parent.getContext()).inflate(2131492943, parent, false);
                // missingId is set to the ID of each lookup before it runs, so the exception below
                // names the first required view that is absent.
                int missingId = 2131296892;
                ToggleButton toggle = (ToggleButton) ViewUtils.findChildViewById(view, 2131296892);
                if (toggle != null) {
                    missingId = 2131296893;
                    CustomFontTextView title = (CustomFontTextView) ViewUtils.findChildViewById(view, 2131296893);
                    if (title != null) {
                        // The holder is built from the root layout, then its title and toggle
                        // fields are filled from the lookups just made.
                        ToggleViewHolder toggleViewHolder = new ToggleViewHolder((ConstraintLayout) view);
                        toggleViewHolder.title = title;
                        toggleViewHolder.toggle = toggle;
                        return toggleViewHolder;
                    }
                }
                // Reached only when a lookup returned null; the resource name puts the missing ID
                // into the message.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                Preconditions.checkNotNullParameter("parent", parent);
                View view = LayoutInflater.from(parent.getContext()).inflate(2131492974, parent, false);
                int missingId = 2131296905;
                // The ImageView has to be present but is not kept; only the title goes into the
                // binding.
                if ((ImageView) ViewUtils.findChildViewById(view, 2131296905) != null) {
                    missingId = 2131296906;
                    CustomFontTextView title = (CustomFontTextView) ViewUtils.findChildViewById(view, 2131296906);
                    if (title != null) {
                        // TitleBinding pairs the root layout with the title view, which
                        // TextViewHolder reads as its label.
                        TitleBinding binding = new TitleBinding((ConstraintLayout) view, title);
                        return new TextViewHolder(binding);
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }

}
