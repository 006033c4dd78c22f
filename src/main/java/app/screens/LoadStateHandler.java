/*
 * Runs after a list load finishes. It stops whichever loading indicator started the load, then
 * switches between the list and the error view based on the success flag. Finally it pushes the
 * view model's current items and footer state into the adapter.
 */
package app.screens;

import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melnovel.app.official.view.NetworkErrorView;

import app.home.LoadState;
import app.home.ResultsAdapter;
import app.messaging.ButtonsBinding;

import checks.Preconditions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import paging.PageInfo;

import signin.SignInClient;

public final class LoadStateHandler implements Function1<Object, Object> {
    /**
     * When true, the swipe-refresh spinner is stopped; when false, the progress bar is hidden and
     * made determinate.
     */
    public final boolean $isRefreshing;
    public final ItemListFragment fragment;

    public LoadStateHandler(boolean z, ItemListFragment itemListFragment) {
        this.$isRefreshing = z;
        this.fragment = itemListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        boolean z = this.$isRefreshing;
        ItemListFragment itemListFragment = this.fragment;
        if (z) {
            ButtonsBinding buttonsBinding = itemListFragment.binding;
            // Each view step re-reads the binding and skips the step when it is null, such as
            // after the fragment's view was destroyed.
            if (buttonsBinding != null) {
                ((SwipeRefreshLayout) buttonsBinding.swipeRefreshLayout).setRefreshing(false);
            }
        } else {
            ButtonsBinding buttonsBinding2 = itemListFragment.binding;
            if (buttonsBinding2 != null) {
                ((ProgressBar) buttonsBinding2.progressBar).setVisibility(4);
            }
            ButtonsBinding buttonsBinding3 = itemListFragment.binding;
            if (buttonsBinding3 != null) {
                ((ProgressBar) buttonsBinding3.progressBar).setIndeterminate(false);
            }
        }
        // 4 is View.INVISIBLE and 0 is View.VISIBLE, so success shows the list and hides the error
        // view, and failure does the opposite.
        if (zBooleanValue) {
            ButtonsBinding buttonsBinding4 = itemListFragment.binding;
            if (buttonsBinding4 != null) {
                ((NetworkErrorView) buttonsBinding4.errorView).setVisibility(4);
            }
            ButtonsBinding buttonsBinding5 = itemListFragment.binding;
            if (buttonsBinding5 != null) {
                ((SwipeRefreshLayout) buttonsBinding5.swipeRefreshLayout).setVisibility(0);
            }
        } else {
            ButtonsBinding buttonsBinding6 = itemListFragment.binding;
            if (buttonsBinding6 != null) {
                ((NetworkErrorView) buttonsBinding6.errorView).setVisibility(0);
            }
            ButtonsBinding buttonsBinding7 = itemListFragment.binding;
            if (buttonsBinding7 != null) {
                ((SwipeRefreshLayout) buttonsBinding7.swipeRefreshLayout).setVisibility(4);
            }
        }
        itemListFragment.updateEmptyState();
        SignInClient signInClient = itemListFragment.viewModel;
        if (signInClient == null) {
            // throwUninitialized throws, so the following throw null is never reached.
            Preconditions.throwUninitialized("model");
            throw null;
        }
        PageInfo pageInfo = (PageInfo) signInClient.host;
        // INDICATOR only when page info exists and is not the last page. Null page info or a last
        // page gives NONE.
        LoadState loadState = ((pageInfo == null || pageInfo.isLastPage) ? 0 : 1) != 0 ? LoadState.INDICATOR : LoadState.NONE;
        ResultsAdapter resultsAdapter = itemListFragment.adapter;
        if (resultsAdapter != null) {
            if (signInClient == null) {
                Preconditions.throwUninitialized("model");
                throw null;
            }
            Object obj2 = signInClient.apiClient;
            Preconditions.checkNotNullParameter("contentList", obj2);
            resultsAdapter.items = obj2;
            resultsAdapter.state = loadState;
            // A full notifyDataSetChanged redraws both the new item list and the footer state
            // together.
            resultsAdapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
