/*
 * Handles a click on a row view inside one of four adapters, and `action` picks which adapter the
 * owner is cast to. Action 0 treats the owner as a `ShopAdapter`: it shows a blocking dialog and
 * sends an `ItemRequest` through the shop fragment's model client. Action 1 passes the view and
 * position to a `ListAdapter2` handler. Action 2 opens a web view for the content item at the
 * position. Any other action scrolls a tab pager. The owner's runtime type must match the action,
 * or the cast throws `ClassCastException`.
 */
package app.home;


import api.ItemRequest;
import app.screens.ActionWrapper;
import app.screens.ForceDismissDialogFragment;
import app.screens.ItemListFragment;
import app.screens.ShopListFragment;
import app.screens.SnapPagerFragment;
import auth.AuthResponseHandler;
import callback.RequestCallback;
import qr.QrCodeWriter;
import request.RequestBody;
import shop.api.ContentItem;
import signin.SignInClient;
import checks.Preconditions;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.f1_2;

import java.util.List;

public final class ItemActionListener2 implements View.OnClickListener {
    /**
     * Branch selector read on every click. 0, 1 and 2 have their own branches, and any other value
     * falls to the tab branch.
     */
    public final int action;
    /**
     * The adapter that built this listener. It is cast to a concrete adapter type chosen by
     * `action`.
     */
    public final RecyclerView.Adapter owner;
    /**
     * Value captured when the listener was built. Each branch uses it either as a list index or as
     * the argument of a request.
     */
    public final int position;

    public ItemActionListener2(RecyclerView.Adapter adapter, int i, int action2) {
        this.action = action2;
        this.owner = adapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.position;
        RecyclerView.Adapter adapterBase = this.owner;
        switch (this.action) {
            case 0:
                ShopAdapter shopAdapter = (ShopAdapter) adapterBase;
                ShopListFragment fragment = shopAdapter.store;
                if (fragment != null) {
                    // The dialog is shown before the model is checked, so it still appears if the
                    // model turns out to be uninitialised.
                    ForceDismissDialogFragment.show(fragment.getActivity());
                    AuthResponseHandler authResponseHandler = fragment.model;
                    if (authResponseHandler != null) {
                        ActionWrapper mili = new ActionWrapper(fragment, 0, shopAdapter);
                        ItemRequest itemRequest = new ItemRequest(i);
                        RequestBody requestBody = new RequestBody(itemRequest);
                        // The callback receives the same handler and value as the request, plus
                        // the wrapper that ties the result back to this fragment and adapter.
                        RequestCallback requestCallback = new RequestCallback(authResponseHandler, i, mili, 2);
                        ((f1_2) authResponseHandler.client).j(requestBody, false, requestCallback);
                        return;
                    }
                    // If this helper returns normally, the following `throw null` still ends the
                    // method with a `NullPointerException`.
                    Preconditions.throwUninitializedPropertyAccessException("model");
                    throw null;
                }
                // With no fragment attached to the adapter, the click does nothing.
                return;
            case 1:
                // The adapter's `state` must hold a two-argument function. It is called with the
                // clicked view and the position.
                Function2 handler = (Function2) ((ListAdapter2) adapterBase).state;
                Preconditions.checkNotNull(view);
                handler.invoke(view, i);
                return;
            case 2:
                ItemListFragment lifecycleFragment = ((ResultsAdapter) adapterBase).listener;
                if (lifecycleFragment != null) {
                    Context applicationContext = lifecycleFragment.getContext();
                    // A fragment that returns no context ends the click here, so no activity is
                    // started.
                    if (applicationContext != null) {
                        SignInClient signInClient = lifecycleFragment.viewModel;
                        if (signInClient == null) {
                            Preconditions.throwUninitializedPropertyAccessException("model");
                            throw null;
                        }
                        // The `apiClient` field is treated as a `List` of `ContentItem` and
                        // indexed by position. A position outside its range throws
                        // `IndexOutOfBoundsException`.
                        ContentItem scheduleItem = (ContentItem) ((List) signInClient.apiClient).get(i);
                        Intent intent = QrCodeWriter.createWebViewIntent(applicationContext, scheduleItem.baseUrl, true, false);
                        applicationContext.startActivity(intent);
                        return;
                    }
                    return;
                }
                return;
            default:
                TabAdapter tabAdapter = (TabAdapter) adapterBase;
                SnapPagerFragment pagerFragment = tabAdapter.listener;
                // Tapping the tab that is already selected does nothing. Otherwise the pager
                // scrolls first and then syncs its parent page to the same index.
                if (pagerFragment != null && tabAdapter.selectedIndex != i) {
                    pagerFragment.scrollToPage(i);
                    pagerFragment.syncParentPage(i);
                    return;
                }
                return;
        }
    }
}
