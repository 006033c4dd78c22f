/*
 * Shows a list of items for one category, with pull to refresh, paging on scroll, a network error
 * view, and an empty-state image or text. onCreate reads a summary and a display type from the
 * arguments. It then builds the model holding the items, display type, category and a loader, with
 * a PagedLoader or an IndexedLoader chosen by category. onCreateView builds the adapter and layout
 * manager from that model. loadItems, loadMore and onRefresh all check the loader's set of running
 * requests and do not start another request while it is non-empty. For favorites, a local
 * broadcast receiver is registered in onCreate and removed in onDestroy.
 */
package app.screens;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import views.ViewUtils;

import app.home.LoadState;
import app.home.ResultsAdapter;
import app.lottery.ui.NetworkErrorListener;
import app.messaging.ButtonsBinding;
import catalog.IndexedLoader;
import timeline.ListCategory;
import timeline.DisplayType;
import timeline.ListSummary;
import catalog.PagedLoader;
import checks.Preconditions;
import kotlin.NoWhenBranchMatchedException;
import loading.AsyncLoader;
import paging.PageInfo;
import signin.SignInClient;

import com.google.android.gms.internal.measurement.f1_2;
import com.melnovel.app.official.view.CustomFontTextView;
import com.melnovel.app.official.view.NetworkErrorView;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public final class ItemListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, NetworkErrorListener {

    /**
     * Created in onCreate. Every method here that reads it calls throwUninitialized when it is
     * still null, so onCreate must run first.
     */
    public SignInClient viewModel;
    public ResultsAdapter adapter;
    /**
     * Set in onCreateView and cleared in onDestroyView. Every UI update checks it for null, so
     * loader callbacks that arrive after the view is gone change nothing.
     */
    public ButtonsBinding binding;
    public LinearLayoutManager layoutManager;
    /**
     * Non-null only for the favorite category. It is kept so onDestroy can unregister the same
     * instance.
     */
    public DispatchingReceiver favoriteReceiver;
    /**
     * Set when the view is created with no page loaded yet; onResume clears it and starts the
     * first load.
     */
    public boolean refreshPending;

    /**
     * One instance lives as long as the fragment and is added to each new RecyclerView. The same
     * instance is then removed from the old list in onDestroyView.
     */
    public final ShopScrollListener scrollListener =
            new ShopScrollListener(0, this);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Preconditions.checkNotNullParameter("inflater", inflater);
        View inflate = getLayoutInflater().inflate(2131492951, container, false);
        // i follows the id being checked, so the exception at the end names the first required
        // view that is missing.
        int i = 2131297001;
        ImageView imageView = (ImageView) ViewUtils.findChildViewById(inflate, 2131297001);
        if (imageView != null) {
            i = 2131297002;
            CustomFontTextView customFontTextView = (CustomFontTextView) ViewUtils.findChildViewById(inflate, 2131297002);
            if (customFontTextView != null) {
                i = 2131297003;
                ProgressBar progressBar = (ProgressBar) ViewUtils.findChildViewById(inflate, 2131297003);
                if (progressBar != null) {
                    i = 2131297004;
                    RecyclerView recyclerView = (RecyclerView) ViewUtils.findChildViewById(inflate, 2131297004);
                    if (recyclerView != null) {
                        i = 2131297005;
                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewUtils.findChildViewById(inflate, 2131297005);
                        if (swipeRefreshLayout != null) {
                            i = 2131297012;
                            NetworkErrorView networkErrorView = (NetworkErrorView) ViewUtils.findChildViewById(inflate, 2131297012);
                            if (networkErrorView != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                ButtonsBinding buttonsBinding = new ButtonsBinding();
                                buttonsBinding.imageView = imageView;
                                buttonsBinding.textView = customFontTextView;
                                buttonsBinding.progressBar = progressBar;
                                buttonsBinding.recyclerView = recyclerView;
                                buttonsBinding.swipeRefreshLayout = swipeRefreshLayout;
                                buttonsBinding.errorView = networkErrorView;
                                this.binding = buttonsBinding;
                                SignInClient signInClient = this.viewModel;
                                if (signInClient == null) {
                                    Preconditions.throwUninitialized("model");
                                    throw null;
                                }
                                // The adapter shares the model's item list and display type. The
                                // checks fail fast if onCreate left either one null.
                                Object contentList = signInClient.apiClient;
                                Preconditions.checkNotNullParameter("contentList", contentList);
                                Object displayValue = signInClient.credentials;
                                Preconditions.checkNotNullParameter("displayType", (DisplayType) displayValue);
                                ResultsAdapter resultsAdapter = new ResultsAdapter();
                                resultsAdapter.items = contentList;
                                resultsAdapter.displayType = (DisplayType) displayValue;
                                // The adapter starts in LoadState.NONE, and this fragment is set
                                // as its listener.
                                resultsAdapter.state = LoadState.NONE;
                                this.adapter = resultsAdapter;
                                resultsAdapter.listener = this;
                                recyclerView.setAdapter(resultsAdapter);
                                SignInClient signInClient2 = this.viewModel;
                                if (signInClient2 == null) {
                                    Preconditions.throwUninitialized("model");
                                    throw null;
                                }
                                // Ordinal 0 gives a vertical LinearLayoutManager, and ordinal 1
                                // gives a two-column grid whose span sizes come from
                                // ShopSpanSizeLookup. Any other ordinal throws
                                // NoWhenBranchMatchedException.
                                int ordinal = ((DisplayType) signInClient2.credentials).ordinal();
                                LinearLayoutManager linearLayoutManager;
                                if (ordinal != 0) {
                                    if (ordinal != 1) {
                                        throw new NoWhenBranchMatchedException();
                                    }
                                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
                                    linearLayoutManager = gridLayoutManager;
                                    gridLayoutManager.setSpanSizeLookup(new ShopSpanSizeLookup(this));
                                } else {
                                    linearLayoutManager = new LinearLayoutManager(getContext(), 1, false);
                                }
                                this.layoutManager = linearLayoutManager;
                                recyclerView.setLayoutManager(linearLayoutManager);
                                recyclerView.addOnScrollListener(this.scrollListener);
                                swipeRefreshLayout.setOnRefreshListener(this);
                                networkErrorView.setListener(this);
                                // 4 is View.INVISIBLE and 0 is View.VISIBLE. Every status view
                                // starts hidden; loadItems and updateEmptyState show them as
                                // needed.
                                progressBar.setVisibility(4);
                                progressBar.setIndeterminate(false);
                                imageView.setVisibility(4);
                                customFontTextView.setVisibility(4);
                                networkErrorView.setVisibility(4);
                                SignInClient signInClient3 = this.viewModel;
                                if (signInClient3 == null) {
                                    Preconditions.throwUninitialized("model");
                                    throw null;
                                }
                                // A non-null page means the model already holds loaded data, so
                                // the list is shown at once without a new load.
                                if (((PageInfo) signInClient3.host) != null) {
                                    swipeRefreshLayout.setVisibility(0);
                                } else {
                                    // Nothing loaded yet: the first load runs on resume.
                                    swipeRefreshLayout.setVisibility(4);
                                    this.refreshPending = true;
                                }
                                // Runs after the binding is set, so the empty image or text
                                // matches data the model already holds.
                                updateEmptyState();
                                return constraintLayout;
                            }
                        }
                    }
                }
            }
        }
        // This runs only when one of the six required views is missing from the layout.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // The receiver is unregistered from the same LocalBroadcastManager it was registered with.
        // getContext must still be non-null here, or checkNotNull throws.
        DispatchingReceiver dispatchingReceiver = this.favoriteReceiver;
        if (dispatchingReceiver != null) {
            Context applicationContext = getContext();
            Preconditions.checkNotNull(applicationContext);
            LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(dispatchingReceiver);
            this.favoriteReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        // Drops view-bound objects. The scroll listener is removed from the old list before the
        // binding is cleared, because the binding is the only remaining reference to that
        // RecyclerView.
        this.adapter = null;
        this.layoutManager = null;
        ButtonsBinding fragmentViewModel = this.binding;
        if (fragmentViewModel != null) {
            RecyclerView recyclerView = (RecyclerView) fragmentViewModel.recyclerView;
            ShopScrollListener shopScrollListener = this.scrollListener;
            recyclerView.removeOnScrollListener(shopScrollListener);
        }
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The flag is cleared before loading, so a later resume does not start the first load a
        // second time.
        if (this.refreshPending) {
            this.refreshPending = false;
            ButtonsBinding fragmentViewModel = this.binding;
            if (fragmentViewModel != null) {
                ((SwipeRefreshLayout) fragmentViewModel.swipeRefreshLayout).setVisibility(4);
            }
            loadItems(false);
        }
    }

    /**
     * Loads the first page. z is true for a pull refresh or a retry from the error view, and those
     * paths keep the current UI. When z is false, the central progress bar is shown spinning and
     * the list is hidden. The result goes to a LoadStateHandler built with the same flag.
     */
    public final void loadItems(boolean z) {
        SignInClient signInClient = this.viewModel;
        if (signInClient == null) {
            Preconditions.throwUninitialized("model");
            throw null;
        }
        // A load is already running.
        if (!((HashSet) ((f1_2) ((AsyncLoader) signInClient.listener).state).k).isEmpty()) {
            // Returns without showing progress or calling the handler, so a second trigger is
            // simply dropped.
            return;
        }
        if (!z) {
            ButtonsBinding fragmentViewModel = this.binding;
            if (fragmentViewModel != null) {
                ((ProgressBar) fragmentViewModel.progressBar).setVisibility(0);
            }
            ButtonsBinding fragmentViewModel2 = this.binding;
            if (fragmentViewModel2 != null) {
                ((ProgressBar) fragmentViewModel2.progressBar).setIndeterminate(true);
            }
            ButtonsBinding fragmentViewModel3 = this.binding;
            if (fragmentViewModel3 != null) {
                ((SwipeRefreshLayout) fragmentViewModel3.swipeRefreshLayout).setVisibility(4);
            }
        }
        SignInClient signInClient2 = this.viewModel;
        if (signInClient2 == null) {
            Preconditions.throwUninitialized("model");
            throw null;
        }
        LoadStateHandler loadStateHandler = new LoadStateHandler(z, this);
        AsyncLoader asyncLoader = (AsyncLoader) signInClient2.listener;
        // If the loader is busy at this point, the handler receives FALSE instead of a second
        // request starting.
        if (!((HashSet) ((f1_2) asyncLoader.state).k).isEmpty()) {
            loadStateHandler.invoke(Boolean.FALSE);
            return;
        }
        // A null page key asks the loader for the first page; the callback carries the model and
        // the handler.
        asyncLoader.load(null, new f1_2(signInClient2, 26, loadStateHandler));
    }

    /**
     * Requests the page after the current one and reports to an ActionRunnable. When the loader is
     * busy, that runnable receives FALSE instead.
     */
    public final void loadMore() {
        SignInClient signInClient = this.viewModel;
        if (signInClient == null) {
            Preconditions.throwUninitialized("model");
            throw null;
        }
        ActionRunnable actionCallback = new ActionRunnable(8, this);
        AsyncLoader asyncLoader = (AsyncLoader) signInClient.listener;
        if (!((HashSet) ((f1_2) asyncLoader.state).k).isEmpty()) {
            actionCallback.invoke(Boolean.FALSE);
            return;
        }
        signInClient.loggedIn = false;
        PageInfo pageInfo = (PageInfo) signInClient.host;
        // Example: with no page loaded, the page counts as 0 and page 1 is requested; after page 3
        // has loaded, page 4 is requested.
        int i = pageInfo != null ? pageInfo.page : 0;
        asyncLoader.load(Integer.valueOf(i + 1), new f1_2(signInClient, 27, actionCallback));
    }

    /**
     * Shows an empty state only after the loader reports the last page as completed and the item
     * list is empty. In every other case both views are set to hidden.
     */
    public final void updateEmptyState() {
        SignInClient signInClient = this.viewModel;
        if (signInClient == null) {
            Preconditions.throwUninitialized("model");
            throw null;
        }
        // i is the visibility of the text and i2 the visibility of the image; both default to
        // INVISIBLE.
        int i = 4;
        int i2 = 4;
        PageInfo pageInfo = (PageInfo) signInClient.host;
        if (pageInfo != null && pageInfo.completed && ((List) signInClient.apiClient).isEmpty()) {
            SignInClient signInClient2 = this.viewModel;
            if (signInClient2 == null) {
                Preconditions.throwUninitialized("model");
                throw null;
            }
            // Favorites show the image for an empty list, other categories the text.
            ListCategory listCategory = (ListCategory) signInClient2.token;
            if (listCategory == ListCategory.FAVORITE) {
                i2 = 0;
            } else {
                i = 0;
            }
        }
        ButtonsBinding fragmentViewModel = this.binding;
        if (fragmentViewModel != null) {
            ((ImageView) fragmentViewModel.imageView).setVisibility(i2);
        }
        ButtonsBinding fragmentViewModel2 = this.binding;
        if (fragmentViewModel2 != null) {
            ((CustomFontTextView) fragmentViewModel2.textView).setVisibility(i);
        }
    }

    @Override
    public final void onNetworkError(NetworkErrorView networkErrorView) {
        // A retry from the error view takes the refresh path (true), so the central progress bar
        // is not shown.
        loadItems(true);
    }

    @Override
    public final void onRefresh() {
        SignInClient signInClient = this.viewModel;
        if (signInClient == null) {
            Preconditions.throwUninitialized("model");
            throw null;
        }
        // When the loader is idle, a pull starts a refresh. When it is busy, the spinner is
        // stopped at once, since no request was started for this pull.
        if (((HashSet) ((f1_2) ((AsyncLoader) signInClient.listener).state).k).isEmpty()) {
            loadItems(true);
            return;
        }
        ButtonsBinding fragmentViewModel = this.binding;
        if (fragmentViewModel != null) {
            ((SwipeRefreshLayout) fragmentViewModel.swipeRefreshLayout).setRefreshing(false);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle bundle2 = getArguments();
        Preconditions.checkNotNull(bundle2);
        Object summaryObject = null;
        // On API 33 and above, the typed getParcelable is tried first. If it throws on API 33
        // exactly, the untyped call is tried as a fallback. On later versions a failure leaves the
        // summary null.
        if (Build.VERSION.SDK_INT >= 33) {
            try {
                summaryObject = bundle2.getParcelable("summary", ListSummary.class);
            } catch (Exception unused) {
                if (Build.VERSION.SDK_INT == 33) {
                    try {
                        Parcelable parcelable = bundle2.getParcelable("summary");
                        if (parcelable instanceof ListSummary) {
                            summaryObject = parcelable;
                        }
                        summaryObject = (ListSummary) summaryObject;
                    } catch (Exception unused2) {
                    }
                }
            }
        } else {
            Parcelable parcelable2 = bundle2.getParcelable("summary");
            summaryObject = parcelable2 instanceof ListSummary ? parcelable2 : null;
            summaryObject = (ListSummary) summaryObject;
        }
        // A missing or wrongly typed summary fails here, before any model is built.
        Preconditions.checkNotNull(summaryObject);
        ListSummary listSummary = (ListSummary) summaryObject;
        Bundle bundle3 = getArguments();
        Preconditions.checkNotNull(bundle3);
        String string = bundle3.getString("displayTypeValue");
        // A missing display type becomes an empty name. DisplayType.valueOf throws
        // IllegalArgumentException for any name that matches no constant, so this argument is
        // effectively required.
        if (string == null) {
            string = "";
        }
        DisplayType displayType = DisplayType.valueOf(string);
        Preconditions.checkNotNullParameter("display", displayType);
        SignInClient signInClient = new SignInClient();
        signInClient.credentials = displayType;
        signInClient.apiClient = Collections.emptyList();
        ListCategory listCategory = listSummary.category;
        signInClient.token = listCategory;
        // Category ordinal 0 uses a PagedLoader, and ordinal 1 uses an IndexedLoader keyed by the
        // summary's index. Any other ordinal throws.
        int ordinal = listCategory.ordinal();
        AsyncLoader indexedLoader;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            indexedLoader = new IndexedLoader(listSummary.index);
        } else {
            indexedLoader = new PagedLoader(2);
        }
        signInClient.listener = indexedLoader;
        this.viewModel = signInClient;
        // Only the favorite list listens for favorite-change broadcasts, which need a context at
        // this point. onDestroy unregisters the receiver.
        if ((ListCategory) signInClient.token == ListCategory.FAVORITE) {
            this.favoriteReceiver = new DispatchingReceiver(1, this);
            Context applicationContext = getContext();
            Preconditions.checkNotNull(applicationContext);
            LocalBroadcastManager localBroadcasts = LocalBroadcastManager.getInstance(applicationContext);
            DispatchingReceiver dispatchingReceiver = this.favoriteReceiver;
            Preconditions.checkNotNull(dispatchingReceiver);
            localBroadcasts.registerReceiver(dispatchingReceiver, new IntentFilter("WebFragment.broadcastActionDidChangeFavorite"));
        }
    }
}
