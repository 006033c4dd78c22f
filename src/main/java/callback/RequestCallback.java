package callback;

import java.util.ArrayList;

import api.ApiRequest;
import api.ResultListener;
import app.parcel.CheckoutState;
import app.parcel.NamedCount;
import auth.AuthResponseHandler;
import kotlin.Pair;
import kotlin.jvm.functions.Function2;

/**
 * Kind 2: the reply to the "remove shop" request. On success the shop (the row whose count is
 * shopId) leaves the screen's model, and the callback gets (TRUE, (group, index)) of the removed
 * row, both zero-based; on error (FALSE, null).
 */
public final class RequestCallback implements ResultListener {
    public final AuthResponseHandler model;
    public final int shopId;
    public final Object callback;
    public final int kind;

    public RequestCallback(AuthResponseHandler model, int shopId, Object callback, int kind) {
        this.model = model;
        this.shopId = shopId;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onResponse(ApiRequest request) {
        ArrayList shops = (ArrayList) this.model.shops;
        for (int group = 0; group < shops.size(); group++) {
            ArrayList items = ((CheckoutState) shops.get(group)).items;
            for (int index = 0; index < items.size(); index++) {
                if (((NamedCount) items.get(index)).count == this.shopId) {
                    items.remove(index);
                    ((Function2) this.callback).invoke(Boolean.TRUE, new Pair(group, index));
                    return;
                }
            }
        }
        // Already gone from the list: nothing to rebuild.
        ((Function2) this.callback).invoke(Boolean.TRUE, null);
    }

    @Override
    public void onError(ApiRequest request, Exception exception) {
        ((Function2) this.callback).invoke(Boolean.FALSE, null);
    }
}
