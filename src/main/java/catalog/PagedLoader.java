package catalog;

import com.google.android.gms.internal.measurement.f1_2;

import org.json.JSONObject;

import loading.AsyncLoader;
import model.ActionCallback;
import shop.api.FavShopContentRequest;

/**
 * Loads the favourite shops' contents page by page.
 */
public final class PagedLoader extends AsyncLoader {
    public final int kind;

    public PagedLoader(int kind) {
        this.kind = kind;
    }

    @Override
    public final void load(Integer page, f1_2 callback) {
        // The request reads the page number from the holder's data.
        ActionCallback params = new ActionCallback(new JSONObject(), this.kind);
        params.data = page;
        this.state.j(new FavShopContentRequest(params), false, callback);
    }
}
