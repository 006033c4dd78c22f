/*
 * Feeds a RecyclerView menu page whose rows come from a PageState. There is always a main row and
 * a button row, then up to four optional sections, each shown only when the matching list in the
 * model's mileStatus is non-empty, and finally a mile bonus row. getItemCount and getItemViewType
 * apply the same emptiness checks, so the row count and the position-to-type mapping agree. The
 * view type is a MenuItemType ordinal, which onCreateViewHolder turns back into the enum to
 * inflate a layout, collect its views into a binding and wrap that in a holder. Binding is left to
 * each holder's own bind().
 */
package app.home;

import common.ItemFactory;
import paging.PageState;
import app.lottery.ui.Bindable;
import app.lottery.ui.HasDetach;
import app.lottery.ui.HasItemType;
import app.messaging.ButtonsBinding;
import app.ui.binding.RowBinding;
import mileage.MileStatus;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import bindings.MainViewBindings;
import checks.Preconditions;
import views.ViewUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovel.app.official.view.CustomFontButton;
import com.melnovel.app.official.view.CustomFontTextView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Keeps no row list of its own: every call rereads model.mileStatus, so the row set follows the
 * model's current lists, and RecyclerView re-asks only after it is told the data changed.
 */
public final class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements HasItemType, HasDetach, Bindable {
    public final Context context;
    /**
     * Source of all optional sections. Its mileStatus field is cast to MileStatus on every read
     * and may be null, which hides all four optional rows.
     */
    public final PageState model;
    /**
     * Ten Function1 fields, each set in the constructor to an ItemFactory given a distinct int
     * from 18 to 27. They are public and non-final, so other code can replace them after
     * construction.
     */
    public Function1 mainFactory;
    public Function1 buttonsFactory;
    public Function1 happyCampaignFactory;
    public Function1 hhcCampaignFactory;
    public Function1 eventFactory;
    public Function1 lotteryFactory;
    public Function1 mileBonusFactory;
    public Function1 extraFactory;
    public Function1 extraFactory2;
    public Function1 extraFactory3;

    public MenuAdapter(Context context, PageState model) {
        // Only model is checked; a null context is stored as is.
        Preconditions.checkNotNullParameter("model", model);
        this.context = context;
        this.model = model;
        this.mainFactory = new ItemFactory(18);
        this.buttonsFactory = new ItemFactory(19);
        this.happyCampaignFactory = new ItemFactory(20);
        this.hhcCampaignFactory = new ItemFactory(21);
        this.eventFactory = new ItemFactory(22);
        this.lotteryFactory = new ItemFactory(23);
        this.mileBonusFactory = new ItemFactory(24);
        this.extraFactory = new ItemFactory(25);
        this.extraFactory2 = new ItemFactory(26);
        this.extraFactory3 = new ItemFactory(27);
    }

    @Override
    public final int getItemCount() {
        // Uses exactly the conditions getItemViewType uses to build its list. The two must change
        // together, or a position can index past that list or map to the wrong type.
        PageState menuModel = this.model;
        MileStatus mileStatus = (MileStatus) menuModel.mileStatus;
        ArrayList arrayList;
        // Main, buttons and mile bonus rows are always present.
        int i = 3;
        // A list counts only when mileStatus, the list and at least one element all exist.
        // Example: a null mileStatus gives 3 rows; non-empty campaigns and events with empty
        // hhcpList and lotteryEvents give 5.
        if (mileStatus != null && (arrayList = mileStatus.campaigns) != null && !arrayList.isEmpty()) {
            // Assigning 4 instead of incrementing gives the same result, because i is still 3 at
            // this point.
            i = 4;
        }
        MileStatus mileStatus2 = (MileStatus) menuModel.mileStatus;
        if (mileStatus2 != null) {
            ArrayList arrayList2 = mileStatus2.hhcpList;
            if ((arrayList2 != null && !arrayList2.isEmpty() ? 1 : 0) != 0) {
                i++;
            }
        }
        MileStatus mileStatus3 = (MileStatus) menuModel.mileStatus;
        if (mileStatus3 != null) {
            ArrayList arrayList3 = mileStatus3.events;
            if ((arrayList3 != null && !arrayList3.isEmpty() ? 1 : 0) != 0) {
                i++;
            }
        }
        MileStatus mileStatus4 = (MileStatus) menuModel.mileStatus;
        if (mileStatus4 != null) {
            ArrayList arrayList4 = mileStatus4.lotteryEvents;
            // The last optional section returns directly; the final return covers a null
            // mileStatus.
            return (arrayList4 == null || arrayList4.isEmpty()) ? i : i + 1;
        }
        return i;
    }

    @Override
    public final int getItemViewType(int i) {
        // Rebuilds the whole row order on every call: MAIN and BUTTONS first, then each non-empty
        // section in a fixed order, then MILE_BONUS.
        MenuItemType[] menuItemTypeArr = {MenuItemType.MAIN, MenuItemType.BUTTONS};
        // Copied into an ArrayList because Arrays.asList returns a fixed-size list that would
        // reject the add calls below.
        ArrayList arrayList = new ArrayList(Arrays.asList(menuItemTypeArr));
        PageState menuModel = this.model;
        MileStatus mileStatus = (MileStatus) menuModel.mileStatus;
        if (mileStatus != null) {
            ArrayList arrayList2 = mileStatus.campaigns;
            if (arrayList2 != null && !arrayList2.isEmpty()) {
                arrayList.add(MenuItemType.HAPPY_CAMPAIGN);
            }
        }
        MileStatus mileStatus2 = (MileStatus) menuModel.mileStatus;
        if (mileStatus2 != null) {
            ArrayList arrayList3 = mileStatus2.hhcpList;
            if (arrayList3 != null && !arrayList3.isEmpty()) {
                arrayList.add(MenuItemType.HHC_CAMPAIGN);
            }
        }
        MileStatus mileStatus3 = (MileStatus) menuModel.mileStatus;
        if (mileStatus3 != null) {
            ArrayList arrayList4 = mileStatus3.events;
            if (arrayList4 != null && !arrayList4.isEmpty()) {
                arrayList.add(MenuItemType.EVENT);
            }
        }
        MileStatus mileStatus4 = (MileStatus) menuModel.mileStatus;
        if (mileStatus4 != null) {
            ArrayList arrayList5 = mileStatus4.lotteryEvents;
            if (arrayList5 != null && !arrayList5.isEmpty()) {
                arrayList.add(MenuItemType.LOTTERY_EVENT);
            }
        }
        // Appended after all optional sections, so MILE_BONUS is always at position getItemCount()
        // - 1.
        arrayList.add(MenuItemType.MILE_BONUS);
        // Example: with only campaigns and events non-empty, the list is MAIN, BUTTONS,
        // HAPPY_CAMPAIGN, EVENT, MILE_BONUS. Position 2 then yields HAPPY_CAMPAIGN's ordinal and
        // position 4 MILE_BONUS's. A position outside the list throws IndexOutOfBoundsException.
        // onCreateViewHolder receives this ordinal as its type.
        return ((MenuItemType) arrayList.get(i)).ordinal();
    }

    /**
     * The position is not passed on, so each holder's bind() gets its data another way. The cast
     * requires every holder returned by onCreateViewHolder to be a ShopBaseHolder; otherwise a
     * ClassCastException is thrown.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder itemViewHolder, int i) {
        ((ShopBaseHolder) itemViewHolder).bind();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // parent must be non-null: it supplies the Context for the inflater and is passed to
        // inflate for the layout parameters.
        Preconditions.checkNotNullParameter("parent", viewGroup);
        // Reverses getItemViewType: values()[i] turns the ordinal back into the enum, and an
        // out-of-range type throws ArrayIndexOutOfBoundsException. From here on, i is reused to
        // hold view IDs.
        MenuItemType menuItemType = MenuItemType.values()[i];
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        switch (menuItemType) {
            case MAIN:
                // attachToRoot is false because RecyclerView attaches item views itself. The root
                // is cast to ConstraintLayout further down, so this layout's root must be one.
                View inflate = from.inflate(2131493043, viewGroup, false);
                // The id is updated before each lookup so a failure names the missing view.
                i = 2131296631;
                // Each lookup is nested inside the previous one, so all listed views must exist,
                // including those only checked for presence and not kept in the binding.
                if ((ConstraintLayout) ViewUtils.findViewById(inflate, 2131296631) != null) {
                    i = 2131296632;
                    if (ViewUtils.findViewById(inflate, 2131296632) != null) {
                        i = 2131296659;
                        CustomFontTextView customFontTextView = (CustomFontTextView) ViewUtils.findViewById(inflate, 2131296659);
                        if (customFontTextView != null) {
                            i = 2131296660;
                            if ((CustomFontTextView) ViewUtils.findViewById(inflate, 2131296660) != null) {
                                i = 2131296661;
                                if ((CustomFontTextView) ViewUtils.findViewById(inflate, 2131296661) != null) {
                                    i = 2131296731;
                                    if ((ConstraintLayout) ViewUtils.findViewById(inflate, 2131296731) != null) {
                                        i = 2131296732;
                                        CustomFontTextView customFontTextView2 = (CustomFontTextView) ViewUtils.findViewById(inflate, 2131296732);
                                        if (customFontTextView2 != null) {
                                            i = 2131296735;
                                            if ((CustomFontTextView) ViewUtils.findViewById(inflate, 2131296735) != null) {
                                                i = 2131296736;
                                                ImageButton imageButton = (ImageButton) ViewUtils.findViewById(inflate, 2131296736);
                                                if (imageButton != null) {
                                                    i = 2131296737;
                                                    if ((ImageView) ViewUtils.findViewById(inflate, 2131296737) != null) {
                                                        i = 2131296738;
                                                        Guideline guideline = (Guideline) ViewUtils.findViewById(inflate, 2131296738);
                                                        if (guideline != null) {
                                                            i = 2131296745;
                                                            CustomFontTextView customFontTextView3 = (CustomFontTextView) ViewUtils.findViewById(inflate, 2131296745);
                                                            if (customFontTextView3 != null) {
                                                                i = 2131296746;
                                                                if ((CustomFontTextView) ViewUtils.findViewById(inflate, 2131296746) != null) {
                                                                    i = 2131296747;
                                                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewUtils.findViewById(inflate, 2131296747);
                                                                    if (constraintLayout != null) {
                                                                        i = 2131296748;
                                                                        if ((CustomFontTextView) ViewUtils.findViewById(inflate, 2131296748) != null) {
                                                                            i = 2131296749;
                                                                            CustomFontTextView customFontTextView4 = (CustomFontTextView) ViewUtils.findViewById(inflate, 2131296749);
                                                                            if (customFontTextView4 != null) {
                                                                                i = 2131296750;
                                                                                ImageButton imageButton2 = (ImageButton) ViewUtils.findViewById(inflate, 2131296750);
                                                                                if (imageButton2 != null) {
                                                                                    i = 2131296751;
                                                                                    if ((CustomFontTextView) ViewUtils.findViewById(inflate, 2131296751) != null) {
                                                                                        i = 2131296759;
                                                                                        ImageView imageView = (ImageView) ViewUtils.findViewById(inflate, 2131296759);
                                                                                        if (imageView != null) {
                                                                                            i = 2131296760;
                                                                                            if (ViewUtils.findViewById(inflate, 2131296760) != null) {
                                                                                                i = 2131296761;
                                                                                                CustomFontTextView customFontTextView5 = (CustomFontTextView) ViewUtils.findViewById(inflate, 2131296761);
                                                                                                if (customFontTextView5 != null) {
                                                                                                    i = 2131296764;
                                                                                                    ImageView imageView2 = (ImageView) ViewUtils.findViewById(inflate, 2131296764);
                                                                                                    if (imageView2 != null) {
                                                                                                        // Reached only when every lookup succeeded. The root
                                                                                                        // and eleven of the found views go into a
                                                                                                        // MainViewBindings, which is handed to the profile
                                                                                                        // holder.
                                                                                                        ConstraintLayout rootLayout = (ConstraintLayout) inflate;
                                                                                                        MainViewBindings mainViewBindings = new MainViewBindings(0);
                                                                                                        mainViewBindings.root = rootLayout;
                                                                                                        mainViewBindings.titleText = customFontTextView;
                                                                                                        mainViewBindings.subtitleText = customFontTextView2;
                                                                                                        mainViewBindings.actionButton = imageButton;
                                                                                                        mainViewBindings.guideline = guideline;
                                                                                                        mainViewBindings.detailText = customFontTextView3;
                                                                                                        mainViewBindings.contentLayout = constraintLayout;
                                                                                                        mainViewBindings.valueText = customFontTextView4;
                                                                                                        mainViewBindings.secondaryButton = imageButton2;
                                                                                                        mainViewBindings.image = imageView;
                                                                                                        mainViewBindings.labelText = customFontTextView5;
                                                                                                        mainViewBindings.icon = imageView2;
                                                                                                        return new MyPageProfileViewHolder(this, mainViewBindings);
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
                        }
                    }
                }
                // When any lookup fails, control falls out of the nesting to here with i holding
                // the ID that returned null. getResourceName turns that ID into the view's
                // resource name for the message.
                String concat = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i));
                throw new NullPointerException(concat);
            case BUTTONS:
                // Five child views are required. Unlike the main case, the ID to report is
                // assigned in the else branches as each lookup fails.
                View inflate2 = from.inflate(2131493038, viewGroup, false);
                // The root is cast before any lookup, so a layout whose root is not a
                // ConstraintLayout fails with ClassCastException rather than the missing-view
                // message.
                ConstraintLayout constraintLayout4 = (ConstraintLayout) inflate2;
                ImageView imageView2 = (ImageView) ViewUtils.findViewById(inflate2, 2131296726);
                if (imageView2 != null) {
                    CustomFontButton customFontButton = (CustomFontButton) ViewUtils.findViewById(inflate2, 2131296727);
                    if (customFontButton != null) {
                        CustomFontButton customFontButton2 = (CustomFontButton) ViewUtils.findViewById(inflate2, 2131296728);
                        if (customFontButton2 != null) {
                            CustomFontButton customFontButton3 = (CustomFontButton) ViewUtils.findViewById(inflate2, 2131296729);
                            if (customFontButton3 != null) {
                                CustomFontButton customFontButton4 = (CustomFontButton) ViewUtils.findViewById(inflate2, 2131296730);
                                if (customFontButton4 != null) {
                                    // ButtonsBinding receives the root, the image and the four
                                    // buttons in this order. MILE_BONUS builds the same binding
                                    // type from different views.
                                    ButtonsBinding buttonsBinding = new ButtonsBinding(constraintLayout4, imageView2, customFontButton, customFontButton2, customFontButton3, customFontButton4);
                                    return new ShopMenuHolder(this, buttonsBinding);
                                }
                                // Only the last button lookup returned null.
                                i = 2131296730;
                            } else {
                                i = 2131296729;
                            }
                        } else {
                            i = 2131296728;
                        }
                    } else {
                        i = 2131296727;
                    }
                } else {
                    i = 2131296726;
                }
                // i was set by whichever else branch ran, so the message names the first missing
                // view.
                String concat2 = "Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i));
                throw new NullPointerException(concat2);
            case HAPPY_CAMPAIGN:
                View inflate3 = from.inflate(2131493040, viewGroup, false);
                // The first two views are required, but only the LinearLayout is kept, together
                // with the root, in the RowBinding.
                if ((ConstraintLayout) ViewUtils.findViewById(inflate3, 2131296667) != null) {
                    if ((CustomFontTextView) ViewUtils.findViewById(inflate3, 2131296668) != null) {
                        LinearLayout linearLayout = (LinearLayout) ViewUtils.findViewById(inflate3, 2131296669);
                        if (linearLayout != null) {
                            RowBinding rowBinding = new RowBinding((ConstraintLayout) inflate3, linearLayout);
                            return new MyPageSectionViewHolder(this, rowBinding, 0);
                        }
                        i = 2131296669;
                    } else {
                        i = 2131296668;
                    }
                } else {
                    i = 2131296667;
                }
                // i names the first of the three views that was missing.
                String concat3 = "Missing required view with ID: ".concat(inflate3.getResources().getResourceName(i));
                throw new NullPointerException(concat3);
            case HHC_CAMPAIGN:
                // Same shape as the other section rows: one required LinearLayout and the root
                // cast to ConstraintLayout, wrapped in a RowBinding. There is only one lookup, so
                // the reported ID is a constant.
                View inflate4 = from.inflate(2131493041, viewGroup, false);
                LinearLayout linearLayout2 = (LinearLayout) ViewUtils.findViewById(inflate4, 2131296682);
                if (linearLayout2 != null) {
                    RowBinding rowBinding2 = new RowBinding((ConstraintLayout) inflate4, linearLayout2);
                    return new MyPageSectionViewHolder(this, rowBinding2, (byte) 0);
                }
                String concat4 = "Missing required view with ID: ".concat(inflate4.getResources().getResourceName(2131296682));
                throw new NullPointerException(concat4);
            case EVENT:
                // Event section: the same single-lookup pattern with its own layout and container
                // ID.
                View inflate5 = from.inflate(2131493039, viewGroup, false);
                LinearLayout linearLayout3 = (LinearLayout) ViewUtils.findViewById(inflate5, 2131296642);
                if (linearLayout3 != null) {
                    RowBinding rowBinding3 = new RowBinding((ConstraintLayout) inflate5, linearLayout3);
                    return new MyPageSectionViewHolder(this, rowBinding3);
                }
                String concat5 = "Missing required view with ID: ".concat(inflate5.getResources().getResourceName(2131296642));
                throw new NullPointerException(concat5);
            case LOTTERY_EVENT:
                // Lottery section: the same pattern again with its own layout and container ID.
                View inflate6 = from.inflate(2131493042, viewGroup, false);
                LinearLayout linearLayout4 = (LinearLayout) ViewUtils.findViewById(inflate6, 2131296709);
                if (linearLayout4 != null) {
                    RowBinding rowBinding4 = new RowBinding((ConstraintLayout) inflate6, linearLayout4);
                    return new MyPageSectionViewHolder(this, rowBinding4, (char) 0);
                }
                String concat6 = "Missing required view with ID: ".concat(inflate6.getResources().getResourceName(2131296709));
                throw new NullPointerException(concat6);
            case MILE_BONUS:
                // Ten views are required and tracked in i as in the MAIN case. Five of them, plus
                // the root, go into a ButtonsBinding for the same holder class as BUTTONS.
                View inflate7 = from.inflate(2131493044, viewGroup, false);
                i = 2131296733;
                if ((LinearLayout) ViewUtils.findViewById(inflate7, 2131296733) != null) {
                    i = 2131296734;
                    if ((CustomFontTextView) ViewUtils.findViewById(inflate7, 2131296734) != null) {
                        i = 2131296740;
                        CustomFontTextView customFontTextView7 = (CustomFontTextView) ViewUtils.findViewById(inflate7, 2131296740);
                        if (customFontTextView7 != null) {
                            i = 2131296741;
                            if ((CustomFontTextView) ViewUtils.findViewById(inflate7, 2131296741) != null) {
                                i = 2131296742;
                                ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewUtils.findViewById(inflate7, 2131296742);
                                if (constraintLayout6 != null) {
                                    i = 2131296743;
                                    ImageButton imageButton3 = (ImageButton) ViewUtils.findViewById(inflate7, 2131296743);
                                    if (imageButton3 != null) {
                                        i = 2131296744;
                                        if ((CustomFontTextView) ViewUtils.findViewById(inflate7, 2131296744) != null) {
                                            i = 2131296752;
                                            if ((CustomFontTextView) ViewUtils.findViewById(inflate7, 2131296752) != null) {
                                                i = 2131296753;
                                                ConstraintLayout constraintLayout7 = (ConstraintLayout) ViewUtils.findViewById(inflate7, 2131296753);
                                                if (constraintLayout7 != null) {
                                                    i = 2131296754;
                                                    ImageButton imageButton4 = (ImageButton) ViewUtils.findViewById(inflate7, 2131296754);
                                                    if (imageButton4 != null) {
                                                        // The binding's argument order here differs from the
                                                        // BUTTONS case: text view, layout, button, layout,
                                                        // button after the root.
                                                        ButtonsBinding buttonsBinding2 = new ButtonsBinding((ConstraintLayout) inflate7, customFontTextView7, constraintLayout6, imageButton3, constraintLayout7, imageButton4);
                                                        return new ShopMenuHolder(this, buttonsBinding2, (byte) 0);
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
                // Reached only when a lookup returned null; i names that view.
                String concat7 = "Missing required view with ID: ".concat(inflate7.getResources().getResourceName(i));
                throw new NullPointerException(concat7);
            default:
                // Reached only for a MenuItemType constant that has no case above. Adding a type
                // needs a case here and matching entries in getItemViewType and getItemCount.
                throw new NoWhenBranchMatchedException();
        }
    }
}
