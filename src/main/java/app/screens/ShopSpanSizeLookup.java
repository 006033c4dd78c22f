/*
 * Gives each grid position inside the ItemListFragment's loaded list one span, and any position at
 * or past its end two spans; with 20 items, position 20 gets 2.
 */
package app.screens;

import androidx.recyclerview.widget.GridLayoutManager;

import checks.Preconditions;
import signin.SignInClient;

import java.util.List;

public final class ShopSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ItemListFragment owner;

    public ShopSpanSizeLookup(ItemListFragment itemListFragment) {
        this.owner = itemListFragment;
    }

    @Override
    public int getSpanSize(int position) {
        SignInClient signInClient = this.owner.viewModel;
        if (signInClient != null) {
            return position >= ((List) signInClient.apiClient).size() ? 2 : 1;
        }
        // Throws when the fragment's viewModel has not been set yet.
        Preconditions.throwUninitialized("model");
        throw null;
    }
}
