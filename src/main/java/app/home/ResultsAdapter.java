/*
 * RecyclerView adapter for ContentItem results that can end with a loading footer. The items list
 * fills the content rows, shown as list rows or image tiles according to displayType, and when
 * state is not NONE one extra position is added for the footer. getItemViewType returns an
 * ItemType ordinal, onCreateViewHolder inflates and checks the matching layout, and
 * onBindViewHolder either binds content or puts the footer in spinner or retry mode. Row taps go
 * to ItemActionListener2 and retry taps to ViewClickListener, each given this adapter.
 */
package app.home;

import app.messaging.ButtonsBinding;
import app.screens.ItemListFragment;
import app.screens.ViewClickListener;
import bindings.HistoryBinding;
import checks.Preconditions;
import kotlin.NoWhenBranchMatchedException;
import recycler.DelayedAction;
import shop.api.ContentItem;
import timeline.DisplayType;
import views.ViewUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovel.app.official.view.CustomFontTextView;
import com.melnovel.app.official.view.LoadingImageView;

import java.util.List;

public final class ResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read as a List of ContentItem; every position below its size is a content row.
     */
    public Object items;
    /**
     * NONE hides the footer, INDICATOR shows the spinner, and any other value such as ERROR shows
     * the retry button; it also changes getItemCount.
     */
    public LoadState state;
    /**
     * Ordinal 0 selects list rows and ordinal 1 selects image tiles.
     */
    public DisplayType displayType;
    public ItemListFragment listener;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContentViewHolder contentViewHolder;

        // Both content holder kinds are bound the same way through the abstract bind, so no check
        // on displayType is needed here.
        if (holder instanceof ContentViewHolder means) {
            contentViewHolder = means;
        } else {
            contentViewHolder = null;
        }
        if (contentViewHolder != null) {
            contentViewHolder.bind((ContentItem) ((List) this.items).get(position));
            // A fresh listener with action mode 2 carries this position on every bind.
            contentViewHolder.itemView.setOnClickListener(new ItemActionListener2(this, position, 2));
        } else {
            ProgressViewHolder progressViewHolder = null;
            if (holder instanceof ProgressViewHolder) {
                progressViewHolder = (ProgressViewHolder) holder;
            }
            if (progressViewHolder != null) {
                // Spinner mode: the bar is visible and indeterminate, and the retry button is
                // INVISIBLE (4), so it still takes up its space.
                if (this.state == LoadState.INDICATOR) {
                    ProgressBar progressBar = progressViewHolder.progressBar;
                    progressBar.setVisibility(0);
                    progressBar.setIndeterminate(true);

                    Button retryButton = progressViewHolder.retryButton;
                    retryButton.setVisibility(4);
                } else {
                    // Any state other than INDICATOR stops and hides the bar, shows the retry
                    // button and wires it to ViewClickListener with mode 7.
                    ProgressBar progressBar = progressViewHolder.progressBar;
                    progressBar.setVisibility(4);
                    progressBar.setIndeterminate(false);

                    Button retryButton = progressViewHolder.retryButton;
                    retryButton.setVisibility(0);
                    retryButton.setOnClickListener(new ViewClickListener(7, this));
                }
            }
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // The last position is the footer whenever a footer exists. Example: 5 items with state
        // ERROR give a count of 6, so position 5 returns 2 (LOADING_FOOTER) and positions 0 to 4
        // follow displayType.
        if (position == this.getItemCount() - 1 && this.state != LoadState.NONE) {
            return 2;
        }
        // Ordinals 0 and 1 match LIST_TYPE_ITEM and TILE_TYPE_ITEM; any other ordinal throws.
        switch (this.displayType.ordinal()) {
            case 0: {
                return 0;
            }
            case 1: {
                return 1;
            }
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
    }

    @Override
    public final int getItemCount() {
        // With state NONE the count equals the items size; otherwise one is added, so an empty
        // list in ERROR state still shows one footer row.
        if (this.state == LoadState.NONE) {
            return ((List) this.items).size();
        } else {
            return ((List) this.items).size() + 1;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Preconditions.checkNotNullParameter("parent", parent);
        // viewType is an ItemType ordinal from getItemViewType, so this switch sees the same
        // number; a value past the enum throws ArrayIndexOutOfBoundsException before reaching the
        // default branch.
        switch (ItemType.values()[viewType].ordinal()) {
            case 0: {
                View view = LayoutInflater.from(parent.getContext()).inflate(2131492975, parent, false);
                // missingId moves to each ID before its lookup, so the exception names the first
                // required child that is absent.
                int missingId = 2131296992;
                CustomFontTextView description = (CustomFontTextView) ViewUtils.findChildViewById(view, 2131296992);
                if (description != null) {
                    missingId = 2131296993;
                    LoadingImageView thumbnail = (LoadingImageView) ViewUtils.findChildViewById(view, 2131296993);
                    if (thumbnail != null) {
                        missingId = 2131296994;
                        // This ConstraintLayout must exist but is not stored in the binding.
                        if ((ConstraintLayout) ViewUtils.findChildViewById(view, 2131296994) != null) {
                            missingId = 2131296995;
                            LoadingImageView image = (LoadingImageView) ViewUtils.findChildViewById(view, 2131296995);
                            if (image != null) {
                                missingId = 2131296996;
                                CustomFontTextView title = (CustomFontTextView) ViewUtils.findChildViewById(view, 2131296996);
                                if (title != null) {
                                    missingId = 2131296997;
                                    CustomFontTextView subtitle = (CustomFontTextView) ViewUtils.findChildViewById(view, 2131296997);
                                    if (subtitle != null) {
                                        // ListItemViewHolder takes its five views back out of this
                                        // binding's fields, so the order of these arguments has to
                                        // agree with that constructor.
                                        ButtonsBinding arguments = new ButtonsBinding((ConstraintLayout) view, description, thumbnail, image, title, subtitle);
                                        return new ListItemViewHolder(arguments);
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 1: {
                View view = LayoutInflater.from(parent.getContext()).inflate(2131492978, parent, false);
                LoadingImageView image = (LoadingImageView) ViewUtils.findChildViewById(view, 2131297000);
                if (image == null) {
                    String resourceName = view.getResources().getResourceName(2131297000);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                // The tile layout needs only its image; it is wrapped with the root in a
                // DelayedAction, which ImageViewHolder unpacks.
                DelayedAction from = new DelayedAction((ConstraintLayout) view, 27, image);
                return new ImageViewHolder(from);
            }
            case 2: {
                View view = LayoutInflater.from(parent.getContext()).inflate(2131492976, parent, false);
                int missingId = 2131296998;
                Button button = (Button) ViewUtils.findChildViewById(view, 2131296998);
                if (button != null) {
                    missingId = 2131296999;
                    ProgressBar bar = (ProgressBar) ViewUtils.findChildViewById(view, 2131296999);
                    if (bar != null) {
                        // HistoryBinding carries the retry button and progress bar that
                        // ProgressViewHolder exposes to onBindViewHolder.
                        HistoryBinding arguments = new HistoryBinding((ConstraintLayout) view, button, bar, 10);
                        return new ProgressViewHolder(arguments);
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
    }

}
