/*
 * Shows a lottery event as a header image above a vertical list of mall rows, one
 * LotteryEventMallView per DrawEvent. setLotteryEvent hides the root layout, starts the image load
 * when the URL is valid, rebuilds the rows only if their count differs from the event's mall
 * count, and then rebinds each row to its DrawEvent by index. Rows sit in the binding's buttonRow
 * container, interleaved with separator views, and also in items, which holds only the mall views
 * so that items index i matches mall index i. Both binding and items must be assigned before the
 * first call.
 */
package app.lottery.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.messaging.CallbackDispatcher;
import app.screens.ViewClickListener;
import app.ui.binding.LaunchModel;
import app.ui.binding.LoadingBinding;
import com.melnovel.app.official.view.CustomFontButton;
import com.melnovel.app.official.view.CustomFontTextView;
import checks.Preconditions;
import mileage.DrawEvent;
import mileage.LotteryEvent;
import api.ApiUrlBuilder;
import views.ViewUtils;

import java.util.ArrayList;

public final class LotteryEventView extends ConstraintLayout implements LotteryMallListener {
    /**
     * Assigned from outside. Each access below re-reads it and stops the method if it is null,
     * because the throwUninitialized call is followed by throw null.
     */
    public LoadingBinding binding;
    /**
     * Only stored and returned by the accessors; the shown methods never call it.
     */
    public Bindable listener;
    /**
     * Holds the malls list from the latest successful setLotteryEvent; this class only writes it.
     */
    public Object events;
    /**
     * Mall rows in display order, without separators. It must be non-null before the first
     * setLotteryEvent, because its size is compared right away.
     */
    public ArrayList items;

    public LotteryEventView(Context context) {
        super(context);
    }

    /**
     * Requires a non-null event whose malls is an ArrayList of DrawEvent, since the second loop
     * casts it that way.
     */
    public final void setLotteryEvent(LotteryEvent lotteryEvent) {
        Preconditions.checkParameterNotNull("data", lotteryEvent);
        LoadingBinding loadingBinding = this.binding;
        if (loadingBinding == null) {
            Preconditions.throwUninitialized("binding");
            throw null;
        }
        // Visibility 8 is View.GONE, so the root layout takes no space after this call; this
        // method never makes it visible again.
        loadingBinding.rootLayout.setVisibility(8);
        // An invalid or missing URL skips the load and leaves the image view as it was. The
        // dispatcher passed to loadImage is given this view.
        if (URLUtil.isValidUrl(lotteryEvent.imageUrl)) {
            LoadingBinding loadingBinding2 = this.binding;
            if (loadingBinding2 == null) {
                Preconditions.throwUninitialized("binding");
                throw null;
            }
            loadingBinding2.loadingImage.loadImage(lotteryEvent.imageUrl, new CallbackDispatcher(27, this));
        }
        // Rebuild the rows only when the number of malls changed
        if (lotteryEvent.malls.size() != this.items.size()) {
            LoadingBinding loadingBinding3 = this.binding;
            if (loadingBinding3 == null) {
                Preconditions.throwUninitialized("binding");
                throw null;
            }
            // Clearing the container also drops the old separators, and a fresh list replaces
            // items, so no row from the previous event survives a rebuild.
            loadingBinding3.buttonRow.removeAllViews();
            this.items = new ArrayList();
            int i = 0;
            for (Object obj : lotteryEvent.malls) {
                // A separator precedes every row except the first, so three malls give five
                // children: row, separator, row, separator, row. An empty malls list leaves the
                // container empty.
                if (i > 0) {
                    // Inflating with no parent drops the separator's own layout parameters, so
                    // they are set here: full width (-1 is MATCH_PARENT) and a height of dpToPx(1)
                    // truncated to int.
                    View inflate = LayoutInflater.from(getContext()).inflate(2131492971, null, false);
                    int height = (int) ApiUrlBuilder.dpToPx(1);
                    inflate.setLayoutParams(new LinearLayout.LayoutParams(-1, height));
                    LoadingBinding loadingBinding4 = this.binding;
                    if (loadingBinding4 == null) {
                        Preconditions.throwUninitialized("binding");
                        throw null;
                    }
                    loadingBinding4.buttonRow.addView(inflate);
                }
                Context context = getContext();
                Preconditions.checkExpressionNotNull("getContext(...)", context);
                LotteryEventMallView lotteryEventMallView = new LotteryEventMallView(context);
                // The row layout is inflated against the mall view as parent but not attached. Its
                // layout parameters therefore come from that parent, and it is then added
                // explicitly.
                View inflate2 = LayoutInflater.from(lotteryEventMallView.getContext()).inflate(2131492970, lotteryEventMallView, false);
                lotteryEventMallView.addView(inflate2);
                // Every child view is required; i2 holds the id reported when one is missing
                int i2 = 2131296703;
                // Nineteen lookups are chained here. Ten of the found views go into the
                // LaunchModel; the others are only checked for presence. Any null leaves the chain
                // and falls through to the throw below.
                CustomFontTextView customFontTextView = (CustomFontTextView) ViewUtils.findChildViewById(inflate2, 2131296703);
                if (customFontTextView != null) {
                    i2 = 2131296706;
                    CustomFontTextView customFontTextView2 = (CustomFontTextView) ViewUtils.findChildViewById(inflate2, 2131296706);
                    if (customFontTextView2 != null) {
                        i2 = 2131296707;
                        if (((ConstraintLayout) ViewUtils.findChildViewById(inflate2, 2131296707)) != null) {
                            i2 = 2131296708;
                            CustomFontTextView customFontTextView3 = (CustomFontTextView) ViewUtils.findChildViewById(inflate2, 2131296708);
                            if (customFontTextView3 != null) {
                                i2 = 2131296711;
                                CustomFontTextView customFontTextView4 = (CustomFontTextView) ViewUtils.findChildViewById(inflate2, 2131296711);
                                if (customFontTextView4 != null) {
                                    i2 = 2131296712;
                                    if (((CustomFontTextView) ViewUtils.findChildViewById(inflate2, 2131296712)) != null) {
                                        i2 = 2131296713;
                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewUtils.findChildViewById(inflate2, 2131296713);
                                        if (constraintLayout2 != null) {
                                            i2 = 2131296714;
                                            if (((ConstraintLayout) ViewUtils.findChildViewById(inflate2, 2131296714)) != null) {
                                                i2 = 2131296715;
                                                CustomFontTextView customFontTextView6 = (CustomFontTextView) ViewUtils.findChildViewById(inflate2, 2131296715);
                                                if (customFontTextView6 != null) {
                                                    i2 = 2131296716;
                                                    if (((ImageView) ViewUtils.findChildViewById(inflate2, 2131296716)) != null) {
                                                        i2 = 2131296717;
                                                        if (((ConstraintLayout) ViewUtils.findChildViewById(inflate2, 2131296717)) != null) {
                                                            i2 = 2131296718;
                                                            if (((CustomFontTextView) ViewUtils.findChildViewById(inflate2, 2131296718)) != null) {
                                                                i2 = 2131296719;
                                                                Guideline guideline = (Guideline) ViewUtils.findChildViewById(inflate2, 2131296719);
                                                                if (guideline != null) {
                                                                    i2 = 2131296720;
                                                                    CustomFontButton customFontButton = (CustomFontButton) ViewUtils.findChildViewById(inflate2, 2131296720);
                                                                    if (customFontButton != null) {
                                                                        i2 = 2131296721;
                                                                        CustomFontTextView customFontTextView7 = (CustomFontTextView) ViewUtils.findChildViewById(inflate2, 2131296721);
                                                                        if (customFontTextView7 != null) {
                                                                            i2 = 2131296722;
                                                                            if (((ConstraintLayout) ViewUtils.findChildViewById(inflate2, 2131296722)) != null) {
                                                                                i2 = 2131296723;
                                                                                CustomFontTextView customFontTextView8 = (CustomFontTextView) ViewUtils.findChildViewById(inflate2, 2131296723);
                                                                                if (customFontTextView8 != null) {
                                                                                    i2 = 2131296724;
                                                                                    if (((CustomFontTextView) ViewUtils.findChildViewById(inflate2, 2131296724)) != null) {
                                                                                        i2 = 2131296725;
                                                                                        if (((CustomFontTextView) ViewUtils.findChildViewById(inflate2, 2131296725)) != null) {
                                                                                            ConstraintLayout constraintLayout4 = (ConstraintLayout) inflate2;
                                                                                            // Assigning the binding here is what lets
                                                                                            // setLotteryEventMall run on this row later in the
                                                                                            // same call.
                                                                                            lotteryEventMallView.binding = new LaunchModel(customFontTextView, customFontTextView2, customFontTextView3, customFontTextView4, constraintLayout2, customFontTextView6, guideline, customFontButton, customFontTextView7, customFontTextView8);
                                                                                            // Only the button gets a click handler, and that
                                                                                            // handler wraps the mall view.
                                                                                            customFontButton.setOnClickListener(new ViewClickListener(10, lotteryEventMallView));
                                                                                            LoadingBinding loadingBinding5 = this.binding;
                                                                                            if (loadingBinding5 == null) {
                                                                                                Preconditions.throwUninitialized("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            // The row joins both the container and items in the
                                                                                            // same step, which keeps items in mall order.
                                                                                            // continue then skips the throw for this iteration.
                                                                                            loadingBinding5.buttonRow.addView(lotteryEventMallView);
                                                                                            this.items.add(lotteryEventMallView);
                                                                                            i++;
                                                                                            continue;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. The message carries the resource name
                // of the id in i2, and the rebuild stops, leaving the rows added so far in the
                // container and events unchanged.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i2)));
            }
        }
        // Stores a reference to the event's own malls list.
        this.events = lotteryEvent.malls;
        int i3 = 0;
        // Binds row i3 to mall i3, which needs items to have at least as many entries as malls.
        // That holds after a rebuild, or when the counts already matched; in the matching case the
        // existing rows are reused and only their data is replaced.
        for (DrawEvent drawEvent : (ArrayList<DrawEvent>) lotteryEvent.malls) {
            LotteryEventMallView lotteryEventMallView2 = (LotteryEventMallView) this.items.get(i3);
            // This view registers itself as each row's listener on every call, since it implements
            // LotteryMallListener.
            lotteryEventMallView2.setListener(this);
            lotteryEventMallView2.setLotteryEventMall(drawEvent);
            i3++;
        }
    }

    public final Bindable getListener() {
        return this.listener;
    }

    public final void setListener(Bindable shopListFragment) {
        this.listener = shopListFragment;
    }
}
