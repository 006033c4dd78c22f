/*
 * One holder class serves four kinds of section. The constructor overload chosen, with no extra
 * argument or a byte, char or int argument, fixes viewType 0 to 3, and bind() dispatches on it to
 * show achievement events, HHC campaigns, lottery events or ticket grants. Each bind path reads
 * the mileage status from the adapter's model. When the list's size differs from the number of
 * cached rows, it clears the container and inflates fresh rows, with an invisible spacer or
 * separator between neighbours. It then pushes each list element into the cached row at the same
 * index. The rows are cached in the items field, which all four paths share through casts, and
 * inflation checks each required child ID and throws NullPointerException naming the first one
 * absent.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.AchievementBinding;
import app.ui.binding.LoadingBinding;
import app.ui.binding.MileBonusBinding;
import app.ui.binding.RowBinding;
import checks.Preconditions;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import display.Dimensions;
import app.screens.ViewClickListener;
import mileage.AchievementEvent;
import mileage.Campaign;
import mileage.LotteryEvent;
import mileage.MileStatus;
import mileage.TicketGrant;
import app.lottery.ui.AchievementEventView;
import app.lottery.ui.CampaignListView;
import app.lottery.ui.LotteryEventView;
import views.ViewUtils;

import com.melnovel.app.official.view.CustomFontButton;
import com.melnovel.app.official.view.CustomFontTextView;
import com.melnovel.app.official.view.LoadingImageView;
import com.melnovel.app.official.view.MyPageAchievementView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class MyPageSectionViewHolder extends ShopBaseHolder {

    public final MenuAdapter adapter;

    /**
     * Set only by the choice of constructor: 0 events, 1 campaigns, 2 lottery events, 3 ticket
     * grants; bind() sends 3, and any other value, to the ticket grant path.
     */
    public final int viewType;

    /**
     * Vertical row host; a rebuild removes every child, and the new rows and spacers are added
     * back in list order.
     */
    public final LinearLayout container;

    public final Context context;

    /**
     * Cached rows, index-aligned with the data list they were built for; declared as Object so
     * each path casts it to its own list type. The first bind rebuilds whenever the list is
     * non-empty, because every constructor starts it empty; an empty list against an empty cache
     * skips the rebuild.
     */
    public Object items;

    /**
     * This overload, with no extra argument, selects the achievement event section.
     */
    public MyPageSectionViewHolder(MenuAdapter adapter, RowBinding binding) {
        super(binding.root);
        viewType = 0;
        this.adapter = adapter;
        View root = binding.root;
        Preconditions.checkNotNullExpression("getRoot(...)", root);
        this.context = root.getContext();
        this.container = binding.contentRow;
        this.items = new ArrayList<>();
    }

    /**
     * The byte value is never read; the parameter exists only to select this overload, which gives
     * the campaign section.
     */
    public MyPageSectionViewHolder(MenuAdapter adapter, RowBinding binding, byte b) {
        super(binding.root);
        viewType = 1;
        this.adapter = adapter;
        View root = binding.root;
        Preconditions.checkNotNullExpression("getRoot(...)", root);
        this.context = root.getContext();
        this.container = binding.contentRow;
        this.items = new ArrayList<>();
    }

    /**
     * The char value is never read; it only selects this overload, which gives the lottery event
     * section.
     */
    public MyPageSectionViewHolder(MenuAdapter adapter, RowBinding binding, char c) {
        super(binding.root);
        viewType = 2;
        this.adapter = adapter;
        View root = binding.root;
        Preconditions.checkNotNullExpression("getRoot(...)", root);
        this.context = root.getContext();
        this.container = binding.contentRow;
        this.items = new ArrayList<>();
    }

    /**
     * The int value is never read; it selects the ticket grant section. Items starts as
     * Collections.emptyList(), which is why bindTicketGrants casts it to List rather than
     * ArrayList, and it is replaced by a fresh list on the first rebuild.
     */
    public MyPageSectionViewHolder(MenuAdapter adapter, RowBinding binding, int i) {
        super(binding.root);
        viewType = 3;
        this.adapter = adapter;
        View root = binding.root;
        Preconditions.checkNotNullExpression("getRoot(...)", root);
        this.context = root.getContext();
        this.container = binding.contentRow;
        this.items = Collections.emptyList();
    }

    /**
     * Shows one CampaignListView per entry in hhcpList. For example, three campaigns and an empty
     * cache give the container five children (row, spacer, row, spacer, row) and leave items with
     * three rows; a later bind with three campaigns skips straight to rebinding.
     */
    private void bindCampaigns() {
        MenuAdapter adapter = this.adapter;
        MileStatus mileStatus = (MileStatus) adapter.model.mileStatus;
        if (mileStatus == null) {
            return;
        }
        ArrayList list = mileStatus.hhcpList;
        int index = 0;
        // Only the counts are compared, so a list of the same length with different campaigns
        // reuses the existing rows and just rebinds them.
        if (list.size() != ((ArrayList) this.items).size()) {
            ViewGroup container = this.container;
            container.removeAllViews();
            // A fresh list is needed because the old row views were just removed from the
            // container and must not be reused.
            this.items = new ArrayList<>();
            int size = list.size();
            int i = 0;
            while (i < size) {
                Context context = this.context;
                // A spacer goes before every row except the first; its width is -1 (MATCH_PARENT),
                // its height is 22dp, and INVISIBLE keeps that gap without drawing anything.
                if (i > 0) {
                    View spacer = new View(context);
                    spacer.setLayoutParams(new LinearLayout.LayoutParams(-1, (int) Dimensions.dp(22)));
                    spacer.setVisibility(4);
                    container.addView(spacer);
                }
                // The context comes from the binding's root view and is the same object on every
                // pass of the loop.
                Preconditions.checkNotNullExpression("context", context);
                CampaignListView campaignListView = new CampaignListView(context);
                // The row's own collections are initialised by hand before its layout is attached,
                // so setHHCCampaign later finds them non-null.
                campaignListView.campaignViews = new ArrayList<>();
                campaignListView.campaigns = Collections.emptyList();
                // The row is passed as parent so the inflated view gets matching layout params,
                // but attachToRoot is false, so it is added explicitly on the next line.
                View view = LayoutInflater.from(campaignListView.getContext()).inflate(2131492966, campaignListView, false);
                campaignListView.addView(view);
                // missingId always holds the ID being looked up at that moment, so the exception
                // after the nested checks names the first child that was not found.
                int missingId = 2131296679;
                ConstraintLayout contentLayout = (ConstraintLayout) ViewUtils.findChildView(view, 2131296679);
                if (contentLayout != null) {
                    missingId = 2131296680;
                    LoadingImageView loadingImage = (LoadingImageView) ViewUtils.findChildView(view, 2131296680);
                    if (loadingImage != null) {
                        missingId = 2131296683;
                        LinearLayout listLayout = (LinearLayout) ViewUtils.findChildView(view, 2131296683);
                        if (listLayout != null) {
                            // the inflated root has to be a ConstraintLayout
                            ConstraintLayout rootLayout = (ConstraintLayout) view;
                            campaignListView.binding = new LoadingBinding(contentLayout, loadingImage, listLayout);
                            // The adapter receives the row's listener callbacks, as it does in
                            // every section.
                            campaignListView.setListener(adapter);
                            container.addView(campaignListView);
                            ((ArrayList) this.items).add(campaignListView);
                            // Continuing skips the throw below, so the throw runs only when one of
                            // the three lookups returned null.
                            i++;
                            continue;
                        }
                    }
                }
                // getResourceName turns the numeric ID into its resource name for the message; the
                // whole bind fails, and rows added before this point stay in the container.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
        }
        // Pairs campaign i with row i; the size check or rebuild above guarantees items has
        // exactly as many rows as the list.
        for (Campaign campaign : (ArrayList<Campaign>) list) {
            ((CampaignListView) ((ArrayList) this.items).get(index)).setHHCCampaign(campaign);
            index++;
        }
    }

    /**
     * Follows the same rebuild-then-rebind steps as the campaign section, but over lotteryEvents,
     * with LotteryEventView rows and their own layout and child IDs.
     */
    private void bindLotteryEvents() {
        MenuAdapter adapter = this.adapter;
        MileStatus mileStatus = (MileStatus) adapter.model.mileStatus;
        if (mileStatus == null) {
            return;
        }
        ArrayList list = mileStatus.lotteryEvents;
        int index = 0;
        // A size change is the only trigger for rebuilding; equal sizes keep the existing
        // LotteryEventView rows.
        if (list.size() != ((ArrayList) this.items).size()) {
            ViewGroup container = this.container;
            container.removeAllViews();
            this.items = new ArrayList<>();
            int size = list.size();
            int i = 0;
            while (i < size) {
                Context context = this.context;
                // Every row after the first is preceded by an invisible 22dp spacer of full width.
                if (i > 0) {
                    View spacer = new View(context);
                    spacer.setLayoutParams(new LinearLayout.LayoutParams(-1, (int) Dimensions.dp(22)));
                    spacer.setVisibility(4);
                    container.addView(spacer);
                }
                Preconditions.checkNotNullExpression("context", context);
                LotteryEventView lotteryEventView = new LotteryEventView(context);
                // The row's items and events are set to empty collections before inflation, so the
                // row starts with no content until setLotteryEvent is called.
                lotteryEventView.items = new ArrayList<>();
                lotteryEventView.events = Collections.emptyList();
                View view = LayoutInflater.from(lotteryEventView.getContext()).inflate(2131492969, lotteryEventView, false);
                lotteryEventView.addView(view);
                // Three children are required: a ConstraintLayout, a LoadingImageView and a
                // LinearLayout, which together become the row's LoadingBinding.
                int missingId = 2131296704;
                ConstraintLayout contentLayout = (ConstraintLayout) ViewUtils.findChildView(view, 2131296704);
                if (contentLayout != null) {
                    missingId = 2131296705;
                    LoadingImageView loadingImage = (LoadingImageView) ViewUtils.findChildView(view, 2131296705);
                    if (loadingImage != null) {
                        missingId = 2131296710;
                        LinearLayout listLayout = (LinearLayout) ViewUtils.findChildView(view, 2131296710);
                        if (listLayout != null) {
                            // the inflated root has to be a ConstraintLayout
                            ConstraintLayout rootLayout = (ConstraintLayout) view;
                            lotteryEventView.binding = new LoadingBinding(contentLayout, loadingImage, listLayout);
                            lotteryEventView.setListener(adapter);
                            container.addView(lotteryEventView);
                            ((ArrayList) this.items).add(lotteryEventView);
                            i++;
                            continue;
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
        }
        // Row i receives lottery event i; after a rebuild both lists have the same length.
        for (LotteryEvent lotteryEvent : (ArrayList<LotteryEvent>) list) {
            ((LotteryEventView) ((ArrayList) this.items).get(index)).setLotteryEvent(lotteryEvent);
            index++;
        }
    }

    /**
     * Shows one AchievementEventView per entry in events, rebuilding only when the count changes
     * and then passing each event to the row at its index.
     */
    private void bindEvents() {
        MenuAdapter adapter = this.adapter;
        MileStatus mileStatus = (MileStatus) adapter.model.mileStatus;
        if (mileStatus == null) {
            return;
        }
        ArrayList list = mileStatus.events;
        int index = 0;
        // As in the other sections, equal counts mean the cached rows are reused without inflating
        // anything.
        if (list.size() != ((ArrayList) this.items).size()) {
            ViewGroup container = this.container;
            container.removeAllViews();
            this.items = new ArrayList<>();
            int size = list.size();
            int i = 0;
            while (i < size) {
                Context context = this.context;
                // A full-width invisible 22dp spacer separates each pair of consecutive rows.
                if (i > 0) {
                    View spacer = new View(context);
                    spacer.setLayoutParams(new LinearLayout.LayoutParams(-1, (int) Dimensions.dp(22)));
                    spacer.setVisibility(4);
                    container.addView(spacer);
                }
                Preconditions.checkNotNullExpression("context", context);
                AchievementEventView achievementEventView = new AchievementEventView(context);
                // historyViews is initialised before the layout is attached; unlike the other row
                // types, this one has no second list to set up.
                achievementEventView.historyViews = new ArrayList<>();
                // The row is given as parent only for layout params; attachToRoot is false, and
                // the view is added explicitly.
                View view = LayoutInflater.from(achievementEventView.getContext()).inflate(2131492964, achievementEventView, false);
                achievementEventView.addView(view);
                // The lookups run in a fixed order, and missingId is updated before each one, so
                // the message names the first absent child. Some children are only checked for
                // presence and are not kept, while fourteen of them go into the binding.
                int missingId = 2131296633;
                CustomFontTextView textView1 = (CustomFontTextView) ViewUtils.findChildView(view, 2131296633);
                if (textView1 != null) {
                    missingId = 2131296634;
                    // These children are required to exist but are not stored; removing one from
                    // the layout still fails the bind.
                    if ((CustomFontTextView) ViewUtils.findChildView(view, 2131296634) != null) {
                        missingId = 2131296635;
                        if ((ConstraintLayout) ViewUtils.findChildView(view, 2131296635) != null) {
                            missingId = 2131296636;
                            CustomFontTextView textView2 = (CustomFontTextView) ViewUtils.findChildView(view, 2131296636);
                            if (textView2 != null) {
                                missingId = 2131296637;
                                if ((ConstraintLayout) ViewUtils.findChildView(view, 2131296637) != null) {
                                    missingId = 2131296638;
                                    MyPageAchievementView achievementView = (MyPageAchievementView) ViewUtils.findChildView(view, 2131296638);
                                    if (achievementView != null) {
                                        missingId = 2131296639;
                                        CustomFontTextView textView3 = (CustomFontTextView) ViewUtils.findChildView(view, 2131296639);
                                        if (textView3 != null) {
                                            missingId = 2131296640;
                                            CustomFontTextView textView4 = (CustomFontTextView) ViewUtils.findChildView(view, 2131296640);
                                            if (textView4 != null) {
                                                missingId = 2131296641;
                                                if ((ConstraintLayout) ViewUtils.findChildView(view, 2131296641) != null) {
                                                    missingId = 2131296643;
                                                    CustomFontTextView textView5 = (CustomFontTextView) ViewUtils.findChildView(view, 2131296643);
                                                    if (textView5 != null) {
                                                        missingId = 2131296644;
                                                        if ((CustomFontTextView) ViewUtils.findChildView(view, 2131296644) != null) {
                                                            missingId = 2131296645;
                                                            if ((ConstraintLayout) ViewUtils.findChildView(view, 2131296645) != null) {
                                                                missingId = 2131296646;
                                                                CustomFontTextView textView6 = (CustomFontTextView) ViewUtils.findChildView(view, 2131296646);
                                                                if (textView6 != null) {
                                                                    missingId = 2131296647;
                                                                    // This ConstraintLayout and the LinearLayout below
                                                                    // are kept and passed to the binding alongside the
                                                                    // text views.
                                                                    ConstraintLayout contentLayout = (ConstraintLayout) ViewUtils.findChildView(view, 2131296647);
                                                                    if (contentLayout != null) {
                                                                        missingId = 2131296648;
                                                                        LinearLayout listLayout = (LinearLayout) ViewUtils.findChildView(view, 2131296648);
                                                                        if (listLayout != null) {
                                                                            missingId = 2131296649;
                                                                            if ((CustomFontTextView) ViewUtils.findChildView(view, 2131296649) != null) {
                                                                                missingId = 2131296650;
                                                                                // The button is kept both for the binding and for
                                                                                // its click listener, which is attached only after
                                                                                // every lookup succeeds.
                                                                                CustomFontButton button = (CustomFontButton) ViewUtils.findChildView(view, 2131296650);
                                                                                if (button != null) {
                                                                                    missingId = 2131296651;
                                                                                    CustomFontTextView textView7 = (CustomFontTextView) ViewUtils.findChildView(view, 2131296651);
                                                                                    if (textView7 != null) {
                                                                                        missingId = 2131296652;
                                                                                        CustomFontTextView textView8 = (CustomFontTextView) ViewUtils.findChildView(view, 2131296652);
                                                                                        if (textView8 != null) {
                                                                                            missingId = 2131296653;
                                                                                            CustomFontTextView textView9 = (CustomFontTextView) ViewUtils.findChildView(view, 2131296653);
                                                                                            if (textView9 != null) {
                                                                                                missingId = 2131296654;
                                                                                                if ((ConstraintLayout) ViewUtils.findChildView(view, 2131296654) != null) {
                                                                                                    missingId = 2131296655;
                                                                                                    CustomFontTextView textView10 = (CustomFontTextView) ViewUtils.findChildView(view, 2131296655);
                                                                                                    if (textView10 != null) {
                                                                                                        missingId = 2131296656;
                                                                                                        if ((CustomFontTextView) ViewUtils.findChildView(view, 2131296656) != null) {
                                                                                                            missingId = 2131296657;
                                                                                                            if ((ConstraintLayout) ViewUtils.findChildView(view, 2131296657) != null) {
                                                                                                                missingId = 2131296658;
                                                                                                                if ((CustomFontTextView) ViewUtils.findChildView(view, 2131296658) != null) {
                                                                                                                    // the inflated root has to be a ConstraintLayout
                                                                                                                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                                                                                    // The binding receives the kept views in this exact
                                                                                                                    // order; changing the order of the arguments would
                                                                                                                    // wire text into the wrong views.
                                                                                                                    achievementEventView.binding = new AchievementBinding(textView1, textView2, achievementView, textView3,
                                                                                                                            textView4, textView5, textView6, contentLayout, listLayout,
                                                                                                                            button, textView7, textView8, textView9, textView10);
                                                                                                                    // Clicks on the button go to a ViewClickListener
                                                                                                                    // built with 8 and this row view.
                                                                                                                    button.setOnClickListener(new ViewClickListener(8, achievementEventView));
                                                                                                                    // The adapter is registered as the row's listener,
                                                                                                                    // and the row is then both added to the container
                                                                                                                    // and cached in items at the same position.
                                                                                                                    achievementEventView.setListener(adapter);
                                                                                                                    container.addView(achievementEventView);
                                                                                                                    ((ArrayList) this.items).add(achievementEventView);
                                                                                                                    // Continuing skips the throw, so reaching it means
                                                                                                                    // one of the many lookups above returned null.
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
                                    }
                                }
                            }
                        }
                    }
                }
                // The exception names the resource of the first missing child; rows and spacers
                // already added stay in the container, and items keeps only the rows built so far.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
        }
        // Event i goes to row i; the cache and the list have equal sizes after the check or
        // rebuild.
        for (AchievementEvent achievementEvent : (ArrayList<AchievementEvent>) list) {
            ((AchievementEventView) ((ArrayList) this.items).get(index)).setEvent(achievementEvent);
            index++;
        }
    }

    /**
     * Shows ticket grant rows for mileStatus.campaigns, whose elements are read as TicketGrant.
     * Unlike the other sections, it uses ShopLayoutViews holders and fills their texts directly
     * here instead of calling a setter on a custom view.
     */
    private void bindTicketGrants() {
        MileStatus mileStatus = (MileStatus) adapter.model.mileStatus;
        if (mileStatus == null) {
            return;
        }
        ArrayList list = mileStatus.campaigns;
        Context context = this.context;
        // items is cast to List rather than ArrayList because its first value, from the int
        // constructor, is Collections.emptyList().
        if (list.size() != ((List) this.items).size()) {
            ViewGroup container = this.container;
            container.removeAllViews();
            // getIndices gives the range 0 to size - 1, so the loop runs once per grant and
            // nextInt() returns that grant's position.
            IntRange range = CollectionsKt.getIndices(list);
            // The new holders are collected in a separate list and assigned to items only after
            // the loop finishes.
            ArrayList holders = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
            Iterator iterator = range.iterator();
            while (iterator.hasNext()) {
                // Before every row except the first, a separator layout is inflated without a
                // parent and added to the container.
                if (((IntIterator) iterator).nextInt() > 0) {
                    container.addView(LayoutInflater.from(context).inflate(2131493045, null, false));
                }
                // The row is inflated without a parent, so the container gives it default layout
                // params when the holder's root is added.
                View view = LayoutInflater.from(context).inflate(2131492965, null, false);
                // missingId tracks the lookup in progress so the exception below can name the
                // first missing child; some children are only checked for presence and are not
                // kept.
                int missingId = 2131296663;
                if ((CustomFontTextView) ViewUtils.findChildView(view, 2131296663) != null) {
                    missingId = 2131296664;
                    if ((CustomFontTextView) ViewUtils.findChildView(view, 2131296664) != null) {
                        missingId = 2131296665;
                        CustomFontTextView textView1 = (CustomFontTextView) ViewUtils.findChildView(view, 2131296665);
                        if (textView1 != null) {
                            missingId = 2131296666;
                            CustomFontTextView textView2 = (CustomFontTextView) ViewUtils.findChildView(view, 2131296666);
                            if (textView2 != null) {
                                missingId = 2131296670;
                                CustomFontTextView textView3 = (CustomFontTextView) ViewUtils.findChildView(view, 2131296670);
                                if (textView3 != null) {
                                    missingId = 2131296671;
                                    CustomFontTextView textView4 = (CustomFontTextView) ViewUtils.findChildView(view, 2131296671);
                                    if (textView4 != null) {
                                        missingId = 2131296672;
                                        if ((ConstraintLayout) ViewUtils.findChildView(view, 2131296672) != null) {
                                            missingId = 2131296673;
                                            CustomFontTextView textView5 = (CustomFontTextView) ViewUtils.findChildView(view, 2131296673);
                                            if (textView5 != null) {
                                                missingId = 2131296674;
                                                CustomFontTextView textView6 = (CustomFontTextView) ViewUtils.findChildView(view, 2131296674);
                                                if (textView6 != null) {
                                                    missingId = 2131296675;
                                                    if ((CustomFontTextView) ViewUtils.findChildView(view, 2131296675) != null) {
                                                        missingId = 2131296676;
                                                        if ((CustomFontTextView) ViewUtils.findChildView(view, 2131296676) != null) {
                                                            missingId = 2131296677;
                                                            if ((CustomFontTextView) ViewUtils.findChildView(view, 2131296677) != null) {
                                                                missingId = 2131296678;
                                                                CustomFontTextView textView7 = (CustomFontTextView) ViewUtils.findChildView(view, 2131296678);
                                                                if (textView7 != null) {
                                                                    // The root must be a ConstraintLayout, since it
                                                                    // becomes the binding's root and the view the holder
                                                                    // adds to the container.
                                                                    ConstraintLayout layout = (ConstraintLayout) view;
                                                                    MileBonusBinding mileBonusBinding = new MileBonusBinding(layout, textView1, textView2,
                                                                            textView3, textView4, textView5, textView6, textView7);
                                                                    // ShopLayoutViews wraps the binding, and its root is
                                                                    // what goes into the container, so rows and holders
                                                                    // stay in the same order.
                                                                    ShopLayoutViews mileBonusHolder = new ShopLayoutViews(mileBonusBinding);
                                                                    container.addView(mileBonusHolder.root);
                                                                    holders.add(mileBonusHolder);
                                                                    // Continuing skips the throw for a fully resolved
                                                                    // row; the holder list grows by one per grant.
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
                // Reached only when a lookup returns null. The container has already been cleared
                // and partly refilled, while items still holds the previous holders, because the
                // assignment below is not reached.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            this.items = holders;
        }
        // Pairs each grant with the holder at the same index; after a rebuild both lists have the
        // same size.
        Iterator iterator = CollectionsKt.getIndices(list).iterator();
        while (iterator.hasNext()) {
            int index = ((IntIterator) iterator).nextInt();
            ShopLayoutViews mileBonusHolder = (ShopLayoutViews) ((List) this.items).get(index);
            TicketGrant ticketGrant = (TicketGrant) list.get(index);
            mileBonusHolder.amountText.setText(ticketGrant.mallName);
            // Each text that uses a string resource passes the grant's fields as format arguments
            // to that resource.
            mileBonusHolder.priceText.setText(context.getString(2131755213, ticketGrant.expireAt));
            int discountedPrice = ticketGrant.discountedPrice;
            // The threshold and the discounted price both pass through formatNumber here, while
            // the footer text on the next lines receives discountedPrice as a raw int argument.
            mileBonusHolder.nameText.setText(context.getString(2131755212, ViewUtils.formatNumber(ticketGrant.grantThreshold), ViewUtils.formatNumber(discountedPrice)));
            // The total is shown as a formatted number with no surrounding string resource.
            mileBonusHolder.detailText.setText(ViewUtils.formatNumber(ticketGrant.total));
            mileBonusHolder.statusText.setText(context.getString(2131755216, ticketGrant.ticketExpireAt));
            mileBonusHolder.footerText.setText(context.getString(2131755219, discountedPrice));
            mileBonusHolder.extraText.setText(context.getString(2131755217, ticketGrant.tickets));
        }
    }

    /**
     * Dispatches on the viewType fixed at construction; any value other than 0, 1 or 2, which in
     * practice means 3, takes the ticket grant path.
     */
    @Override
    public final void bind() {
        switch (viewType) {
            case 0:
                bindEvents();
                break;
            case 1:
                bindCampaigns();
                break;
            case 2:
                bindLotteryEvents();
                break;
            default:
                bindTicketGrants();
                break;
        }
    }
}
