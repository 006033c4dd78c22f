/*
 * Acts as one shared click handler for many views, choosing the behaviour by the actionId given at
 * construction and casting target to the type that branch expects. A mismatched pair of actionId
 * and target fails with a ClassCastException at click time, and any actionId outside 0 to 11 falls
 * to the tab-bar branch. Several branches only reach through a listener field on target to another
 * object, so the click does nothing while that listener is null. Others push a new fragment onto
 * the container found for the target fragment, start a request after showing a dialog, or, for the
 * tab bar, switch the main pager and report the selection.
 */
package app.screens;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.measurement.f1_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.melnovel.app.official.activity.TopActivity;
import com.melnovel.app.official.model.MelnoVelApplication;
import com.melnovel.app.official.view.ContentTabBarView;
import com.melnovel.app.official.view.NetworkErrorView;
import com.melnovel.app.official.view.TabItemView;

import analytics.MainTab;
import api.IdListParams;
import api.UpdateStoresRequest;
import app.home.ActionListener;
import app.home.LoadState;
import app.home.MainPagerAdapter;
import app.home.MenuAdapter;
import app.home.ResultsAdapter;
import app.home.ShopAdapter;
import app.lottery.ui.AchievementEventView;
import app.lottery.ui.Bindable;
import app.lottery.ui.CampaignMallListener;
import app.lottery.ui.CampaignListView;
import app.lottery.ui.CampaignMallView;
import app.lottery.ui.HasDetach;
import app.lottery.ui.HasItemType;
import app.lottery.ui.LotteryEventMallView;
import app.lottery.ui.LotteryEventView;
import app.lottery.ui.LotteryMallListener;
import app.lottery.ui.NetworkErrorListener;
import app.messaging.ContentsModel;
import auth.AuthResponseHandler;
import callbacks.ResultCallback;
import bindings.HistoryBinding;
import checks.Preconditions;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;
import loading.AsyncLoader;
import mileage.DrawEvent;
import mileage.TicketPackage;
import navigation.FragmentUtils;
import paging.PageInfo;
import register.RegisterStoresRequest;
import shops.ShopEntry;
import signin.SignInClient;
import tabs.ButtonClickListener;
import tabs.ContentFlag;
import ui.ContentTabListener;
import ui.TabItemListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; fixed for the listener's lifetime.
     */
    public final int actionId;
    /**
     * The object the branch acts on; its runtime type must match the cast for actionId.
     */
    public final Object target;

    public ViewClickListener(int i1, Object target) {
        actionId = i1;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Each branch returns right after its own work, so exactly one action runs per click.
        switch (actionId) {
            case 0:
                // Action 0, from AccountDetailFragment: pushes a FirstTimeInfoFragment; nothing
                // happens if no container fragment is found.
                AccountDetailFragment accountDetailFragment = (AccountDetailFragment) target;
                accountDetailFragment.getClass();
                FirstTimeInfoFragment firstTimeInfoFragment = new FirstTimeInfoFragment();
                ContainerFragment container = FragmentUtils.findContainer(accountDetailFragment);
                if (container != null) {
                    container.pushFragment(firstTimeInfoFragment);
                }
                return;
            // Action 1 only hides the keyboard of a CustomerInfoFragment.
            case 1:
                ((CustomerInfoFragment) target).hideKeyboard();
                return;
            case 2:
                IdPinQrFragment idPinQrFragment = (IdPinQrFragment) target;
                // Action 2 flips isQrMode on each tap, then updateQrVisibility shows the matching
                // mode.
                idPinQrFragment.isQrMode = !idPinQrFragment.isQrMode;
                idPinQrFragment.updateQrVisibility();
                return;
            case 3:
                PopUpFragment popUpFragment = (PopUpFragment) target;
                // Action 3 only expands: once expanded is true, further taps leave it true.
                popUpFragment.expanded = true;
                popUpFragment.updateDescriptionVisibility();
                return;
            case 4:
                StoreSelectionFragment storeSelectionFragment = (StoreSelectionFragment) target;
                // Action 4, the StoreSelectionFragment button: with store IDs it sends the
                // selection as an update, without them it carries the selection to the terms
                // screen.
                boolean hasStoreIds = storeSelectionFragment.hasStoreIds;
                StoreTabsFragment storeTabsFragment = null;
                if (hasStoreIds) {
                    // The child is found by the tag set in StoreSelectionFragment.onCreateView; if
                    // it is missing or of another type, the tap does nothing.
                    Fragment fragment = storeSelectionFragment.getChildFragmentManager().findFragmentByTag("SelectStoresFragment");
                    if (fragment instanceof StoreTabsFragment) {
                        storeTabsFragment = (StoreTabsFragment) fragment;
                    }
                    if (storeTabsFragment != null) {
                        AuthResponseHandler storeModel = storeTabsFragment.getModel();
                        // The dialog is shown first; the ActionWrapper holding the selection
                        // fragment and its child is then nested inside the ResultCallback passed
                        // along with the request.
                        ForceDismissDialogFragment.show(storeSelectionFragment.getActivity());
                        ActionWrapper taskCallback = new ActionWrapper(storeSelectionFragment, 1, storeTabsFragment);
                        // The request is built from the selected IDs of the child's model at the
                        // moment of the tap.
                        IdListParams idListParams = new IdListParams(storeModel.getSelectedIds());
                        UpdateStoresRequest updateRequest = new UpdateStoresRequest(idListParams);
                        ResultCallback resultCallback = new ResultCallback(taskCallback, 1, storeModel);
                        ((f1_2) storeModel.dispatcher).j(updateRequest, false, resultCallback);
                    }
                } else {
                    Fragment fragment2 = storeSelectionFragment.getChildFragmentManager().findFragmentByTag("SelectStoresFragment");
                    if (fragment2 instanceof StoreTabsFragment) {
                        storeTabsFragment = (StoreTabsFragment) fragment2;
                    }
                    if (storeTabsFragment != null) {
                        List list3 = storeTabsFragment.getModel().getSelectedIds();
                        Bundle bundle = new Bundle();
                        // The IDs are stored as an Integer ArrayList under idList, unlike the int
                        // array StoreSelectionFragment reads under the same key, so the receiver
                        // must use the list getter.
                        bundle.putIntegerArrayList("idList", new ArrayList<>(list3));
                        FirstLaunchTermsFragment firstLaunchTermsFragment = new FirstLaunchTermsFragment();
                        firstLaunchTermsFragment.setArguments(bundle);
                        ContainerFragment container2 = FragmentUtils.findContainer(storeSelectionFragment);
                        if (container2 != null) {
                            container2.pushFragment(firstLaunchTermsFragment);
                        }
                    }
                }
                return;
            case 5:
                // Action 5, from FirstLaunchTermsFragment: shows a dialog, then hands a store
                // registration request built from the terms model's ids to the application's
                // sign-in client.
                FirstLaunchTermsFragment firstLaunchTermsFragment2 = (FirstLaunchTermsFragment) target;
                ForceDismissDialogFragment.show(firstLaunchTermsFragment2.getActivity());
                AuthResponseHandler termsModel = firstLaunchTermsFragment2.termsPagerAdapter;
                // Both the fragment's model and the application's authModel must be initialized,
                // or this throws before any request is built.
                if (termsModel == null) {
                    Preconditions.throwUninitializedPropertyAccessException("model");
                    throw null;
                }
                ActionRunnable completion = new ActionRunnable(7, firstLaunchTermsFragment2);
                MelnoVelApplication melnoVelApplication = MelnoVelApplication.instance;
                Preconditions.checkNotNull(melnoVelApplication);
                SignInClient authModel = melnoVelApplication.authModel;
                if (authModel == null) {
                    Preconditions.throwUninitializedPropertyAccessException("authModel");
                    throw null;
                }
                // Callbacks nest from the inside out: ActionRunnable action 7 on the fragment,
                // wrapped by ActionWrapper with the model, wrapped again with the sign-in client
                // before being passed with the request.
                ActionWrapper taskCallback2 = new ActionWrapper(termsModel, 7, completion);
                List list4 = (List) termsModel.ids;
                IdListParams idListParams2 = new IdListParams(list4);
                RegisterStoresRequest registerRequest = new RegisterStoresRequest(idListParams2);
                f1_2 dispatcherCallback = new f1_2(authModel, 17, taskCallback2);
                ((f1_2) authModel.listener).j(registerRequest, false, dispatcherCallback);
                return;
            case 6:
                // Action 6, from ShopAdapter: opens StoreSelectionFragment preloaded with the IDs
                // of every shop in the application's contents model; nothing happens while the
                // adapter has no store fragment.
                ShopListFragment shopListFragment = ((ShopAdapter) target).store;
                if (shopListFragment != null) {
                    MelnoVelApplication melnoVelApplication2 = MelnoVelApplication.instance;
                    Preconditions.checkNotNull(melnoVelApplication2);
                    ContentsModel contentsModel = melnoVelApplication2.contentsModel;
                    if (contentsModel == null) {
                        Preconditions.throwUninitializedPropertyAccessException("contentsModel");
                        throw null;
                    }
                    List<ShopEntry> list5 = (List) contentsModel.content;
                    // collectionSizeOrDefault presizes the list to the shop count, using 10 only
                    // for a non-collection; shops with ids 4 and 9 give [4, 9].
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list5, 10));
                    for (ShopEntry shopEntry : list5) {
                        arrayList.add(Integer.valueOf(shopEntry.id));
                    }
                    StoreSelectionFragment storeSelectionFragment2 = new StoreSelectionFragment();
                    Bundle bundle2 = new Bundle();
                    // Passing idList as an int array puts the new screen in the mode with
                    // hasStoreIds true, so it shows the back button and sends an update on
                    // confirm.
                    bundle2.putIntArray("idList", CollectionsKt.toIntArray(arrayList));
                    storeSelectionFragment2.setArguments(bundle2);
                    ContainerFragment container3 = FragmentUtils.findContainer(shopListFragment);
                    if (container3 != null) {
                        container3.pushFragment(storeSelectionFragment2);
                        return;
                    }
                    return;
                }
                return;
            case 7:
                // Action 7, from ResultsAdapter: loads the next page and switches the adapter to
                // its loading indicator.
                ResultsAdapter resultsAdapter = (ResultsAdapter) target;
                ItemListFragment itemListFragment = resultsAdapter.listener;
                if (itemListFragment != null) {
                    SignInClient signInClient = itemListFragment.viewModel;
                    if (signInClient == null) {
                        Preconditions.throwUninitializedPropertyAccessException("model");
                        throw null;
                    }
                    PageInfo pageInfo = (PageInfo) signInClient.host;
                    // A missing PageInfo counts as having no more pages.
                    boolean hasMore = pageInfo == null ? false : !pageInfo.isLastPage;
                    // Load the next page only when nothing is in flight.
                    if (hasMore && ((HashSet) ((AsyncLoader) signInClient.listener).state.k).isEmpty()) {
                        // loadMore is called before the adapter changes to the indicator state.
                        itemListFragment.loadMore();
                        LoadState loadState = LoadState.INDICATOR;
                        // Nothing is notified if the indicator is already showing.
                        if (resultsAdapter.state != loadState) {
                            // The state before the change decides between insert and change.
                            LoadState loadState2 = resultsAdapter.state;
                            resultsAdapter.state = loadState;
                            int size4 = ((List) resultsAdapter.items).size();
                            RecyclerView.Adapter observable = resultsAdapter;
                            resultsAdapter.state = loadState;
                            // The indicator row sits at the index just past the items, so 5 items
                            // put it at index 5.
                            int size5 = ((List) resultsAdapter.items).size();
                            LoadState loadState3 = LoadState.NONE;
                            // Example with 5 items: an earlier NONE state gives
                            // notifyItemInserted(5); any other earlier state reaches
                            // notifyItemChanged(5), since state is now INDICATOR and the NONE test
                            // fails.
                            if (loadState2 == loadState3) {
                                observable.notifyItemInserted(size5);
                                return;
                            } else if (resultsAdapter.state == loadState3) {
                                observable.notifyItemRangeRemoved(size5, 1);
                                return;
                            } else {
                                observable.notifyItemChanged(size5);
                                return;
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            case 8:
                // Action 8 passes the achievement view itself to the MenuAdapter's extraFactory;
                // the listener must be a MenuAdapter.
                AchievementEventView achievementEventView = (AchievementEventView) target;
                HasDetach hasDetach = achievementEventView.listener;
                if (hasDetach != null) {
                    ((MenuAdapter) hasDetach).extraFactory.invoke(achievementEventView);
                    return;
                }
                return;
            case 9:
                CampaignMallView campaignMallView = (CampaignMallView) target;
                CampaignMallListener campaignClickListener = campaignMallView.listener;
                if (campaignClickListener != null) {
                    CampaignListView campaignListView = (CampaignListView) campaignClickListener;
                    // Action 9 maps the clicked view to its campaign by position: its index in
                    // campaignViews picks the TicketPackage at the same index in campaigns, so
                    // both lists must stay in the same order.
                    int indexOf = campaignListView.campaignViews.indexOf(campaignMallView);
                    IntRange range = CollectionsKt.getIndices((Collection) campaignListView.campaigns);
                    // A view not in campaignViews (index -1) or past the last campaign is ignored;
                    // index 2 with two campaigns (last index 1) does nothing.
                    if (indexOf >= 0 && indexOf <= range.getLast()) {
                        TicketPackage ticketPackage = (TicketPackage) ((List) campaignListView.campaigns).get(indexOf);
                        HasItemType hasItemType = campaignListView.listener;
                        if (hasItemType != null) {
                            MenuAdapter menuAdapter = (MenuAdapter) hasItemType;
                            Preconditions.checkNotNullParameter("data", ticketPackage);
                            // The chosen package goes to the MenuAdapter's mileBonusFactory; the
                            // listener must be a MenuAdapter.
                            menuAdapter.mileBonusFactory.invoke(ticketPackage);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 10:
                LotteryEventMallView lotteryEventMallView = (LotteryEventMallView) target;
                LotteryMallListener lotteryMallListener = lotteryEventMallView.listener;
                if (lotteryMallListener != null) {
                    LotteryEventView lotteryEventView = (LotteryEventView) lotteryMallListener;
                    // Action 10 works like action 9 for lottery events: the view's index in items
                    // picks the DrawEvent at the same index in events, with the same bounds check,
                    // and the event goes to extraFactory3.
                    int indexOf2 = lotteryEventView.items.indexOf(lotteryEventMallView);
                    IntRange range2 = CollectionsKt.getIndices((Collection) lotteryEventView.events);
                    if (indexOf2 >= 0 && indexOf2 <= range2.getLast()) {
                        DrawEvent drawEvent = (DrawEvent) ((List) lotteryEventView.events).get(indexOf2);
                        Bindable bindable = lotteryEventView.listener;
                        if (bindable != null) {
                            MenuAdapter menuAdapter2 = (MenuAdapter) bindable;
                            Preconditions.checkNotNullParameter("data", drawEvent);
                            menuAdapter2.extraFactory3.invoke(drawEvent);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 11:
                NetworkErrorView networkErrorView = (NetworkErrorView) target;
                // Action 11 forwards the tap on the error view to its listener, if any.
                NetworkErrorListener networkErrorListener = networkErrorView.listener;
                if (networkErrorListener != null) {
                    networkErrorListener.onNetworkError(networkErrorView);
                    return;
                }
                return;
            default:
                // Default branch, for any other actionId: a tap on a tab of the content tab bar.
                TabItemView tabItemView = (TabItemView) target;
                TabItemListener tabItemListener = tabItemView.listener;
                if (tabItemListener != null) {
                    ContentTabBarView contentTabBarView = (ContentTabBarView) tabItemListener;
                    List list6 = contentTabBarView.itemViewList;
                    TitleBarBaseFragment rootFragment = null;
                    // itemViewList must be initialized, or this throws.
                    if (list6 == null) {
                        Preconditions.throwUninitializedPropertyAccessException("itemViewList");
                        throw null;
                    }
                    // The tab's position in itemViewList picks the enum constant with that
                    // ordinal, so the list order must match the declaration order of
                    // ButtonClickListener; a view not in the list gives -1 and an out-of-bounds
                    // exception.
                    int indexOf3 = list6.indexOf(tabItemView);
                    ButtonClickListener tabType = ButtonClickListener.values()[indexOf3];
                    // Tapping the already selected tab does not switch; it asks that tab's root
                    // fragment to refresh, but only if that fragment implements ActionListener.
                    if (contentTabBarView.getSelectedType() == tabType) {
                        ContentTabListener tabSelectionListener = contentTabBarView.listener;
                        if (tabSelectionListener != null) {
                            TopActivity topActivity = (TopActivity) tabSelectionListener;
                            Preconditions.checkNotNullParameter("type", tabType);
                            MainPagerAdapter mainPagerAdapter = topActivity.fragmentAdapter;
                            if (mainPagerAdapter == null) {
                                Preconditions.throwUninitializedPropertyAccessException("fragmentAdapter");
                                throw null;
                            }
                            ContainerFragment findFragmentByType = mainPagerAdapter.findFragmentByType(tabType);
                            if (findFragmentByType != null) {
                                // With no container for the tab, rootFragment stays null and the
                                // instanceof check below skips the refresh.
                                rootFragment = findFragmentByType.getRootFragment();
                            }
                            if (rootFragment instanceof ActionListener) {
                                ((ActionListener) rootFragment).onRefresh();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    // The bar's selection is updated before the activity is told, so
                    // getSelectedType already returns the new tab.
                    contentTabBarView.setSelectedType(tabType);
                    ContentTabListener tabSelectionListener2 = contentTabBarView.listener;
                    if (tabSelectionListener2 != null) {
                        TopActivity topActivity2 = (TopActivity) tabSelectionListener2;
                        Preconditions.checkNotNullParameter("type", tabType);
                        HistoryBinding historyBinding = topActivity2.binding;
                        if (historyBinding == null) {
                            Preconditions.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The pager page index equals the tab ordinal; passing false turns off the
                        // smooth scroll.
                        int ordinal = tabType.ordinal();
                        ((ViewPager2) historyBinding.pager).setCurrentItem(ordinal, false);
                        // Order here: refresh the tab's fragment, update fragment visibility, then
                        // log the selection.
                        topActivity2.refreshTabFragment(tabType);
                        topActivity2.updateFragmentVisibility();
                        int ordinal2 = tabType.ordinal();
                        MainTab mainTab;
                        // Ordinals 0 to 4 map to the five MainTab values; any other ordinal throws
                        // NoWhenBranchMatchedException.
                        if (ordinal2 == 0) {
                            mainTab = MainTab.SELECT_TAB_TIME_LINE;
                        } else if (ordinal2 == 1) {
                            mainTab = MainTab.SELECT_TAB_NEWS;
                        } else if (ordinal2 == 2) {
                            mainTab = MainTab.SELECT_TAB_APP_NEWS;
                        } else if (ordinal2 == 3) {
                            mainTab = MainTab.SELECT_TAB_CAMPAIGN;
                        } else if (ordinal2 == 4) {
                            mainTab = MainTab.SELECT_TAB_MY_PAGE;
                        } else {
                            throw new NoWhenBranchMatchedException();
                        }
                        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(topActivity2);
                        Preconditions.checkNotNullExpressionValue("getInstance(...)", instance);
                        // The event name is the tab's screenName, with no parameters.
                        instance.logEvent(mainTab.screenName, null);
                        MelnoVelApplication melnoVelApplication3 = MelnoVelApplication.instance;
                        Preconditions.checkNotNull(melnoVelApplication3);
                        ContentsModel contentsModel2 = melnoVelApplication3.contentsModel;
                        if (contentsModel2 == null) {
                            Preconditions.throwUninitializedPropertyAccessException("contentsModel");
                            throw null;
                        }
                        int ordinal3 = tabType.ordinal();
                        AuthResponseHandler authResponseHandler = (AuthResponseHandler) contentsModel2.responseHandler;
                        // Ordinals 0 to 3 notify the content model with TIMELINE, NEWS, APP_NEWS
                        // and EVENT in that order; ordinal 4 notifies nothing and larger ordinals
                        // throw.
                        if (ordinal3 != 0) {
                            if (ordinal3 != 1) {
                                if (ordinal3 != 2) {
                                    if (ordinal3 != 3) {
                                        if (ordinal3 == 4) {
                                            return;
                                        }
                                        throw new NoWhenBranchMatchedException();
                                    }
                                    authResponseHandler.notifyTabSelected(ContentFlag.EVENT);
                                    return;
                                }
                                authResponseHandler.notifyTabSelected(ContentFlag.APP_NEWS);
                                return;
                            }
                            authResponseHandler.notifyTabSelected(ContentFlag.NEWS);
                            return;
                        }
                        authResponseHandler.notifyTabSelected(ContentFlag.TIMELINE);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
