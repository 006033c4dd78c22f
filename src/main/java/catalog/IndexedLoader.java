package catalog;

import com.google.android.gms.internal.measurement.f1_2;

import app.dialog.DialogHolder;
import loading.AsyncLoader;
import shop.api.MallContentRequest;

/**
 * Loads one mall's contents page by page.
 */
public final class IndexedLoader extends AsyncLoader {
    public final int mallId;

    public IndexedLoader(int mallId) {
        this.mallId = mallId;
    }

    @Override
    public final void load(Integer page, f1_2 callback) {
        // The request takes the mall id from flags and the page from data.
        this.state.j(new MallContentRequest(new DialogHolder(this.mallId, (Object) page)), false, callback);
    }
}
