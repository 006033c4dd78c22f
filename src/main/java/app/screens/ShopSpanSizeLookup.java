package app.screens;

import app.recycler.SpanLookup;
import app.runtime.Preconditions;
import signin.SignInClient;

import java.util.List;

public final class ShopSpanSizeLookup extends SpanLookup {
    public final ItemListFragment owner;

    public ShopSpanSizeLookup(ItemListFragment itemListFragment) {
        this.owner = itemListFragment;
    }

    @Override
    public int getSpanSize(int position) {
        SignInClient signInClient = this.owner.model;
        if (signInClient != null) {
            return position >= ((List) signInClient.apiClient).size() ? 2 : 1;
        }
        Preconditions.throwUninitialized("model");
        throw null;
    }
}
