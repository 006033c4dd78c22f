package callbacks;

import com.google.android.gms.internal.measurement.f1_2;
import com.melnovel.app.official.model.MelnoVelApplication;

import java.util.ArrayList;
import java.util.List;

import api.ApiRequest;
import api.ResultListener;
import app.messaging.ContentsModel;
import auth.AuthResponseHandler;
import brands.Brand;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import model.ActionCallback;
import notices.NoticeResult;
import shops.ShopEntry;

/**
 * Kind 2: the contents after a login or registration (CallbackDispatcher kind 14 calls onResult):
 * the app model keeps the member's favourite stores; then the screen's callback gets (the new
 * account, or null on a failure, the malls, the contents info).
 * Kind 1: the reply to UpdateStoresRequest. On success the app model's favourite stores become
 * the picker's selection (in master-data order); then the result goes on to the screen's
 * callback as (Boolean ok, String server message or null).
 */
public final class ResultCallback implements ResultListener {
    public final int kind;
    public final Object callback;
    public final Object model;
    public final Object handler;

    public ResultCallback(Object callback, int kind, Object model) {
        this.kind = kind;
        this.callback = callback;
        this.model = model;
        this.handler = null;
    }

    public ResultCallback(Object handler, Object callback, Object authModel, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.callback = callback;
        this.model = authModel;
    }

    public void onResult(Boolean ok, Object result) {
        NoticeResult notice = (NoticeResult) result;
        List<ShopEntry> malls = notice != null ? notice.malls : new ArrayList<>();
        ContentsModel contentsModel = MelnoVelApplication.instance.contentsModel;
        if (ok.booleanValue() && notice != null && contentsModel != null) {
            contentsModel.content = notice.stores;
        }
        ((Function3) this.callback).invoke(ok.booleanValue() ? this.model : null, malls, notice != null ? notice.info : null);
    }

    @Override
    public void onResponse(ApiRequest request) {
        AuthResponseHandler selection = (AuthResponseHandler) this.model;
        List<Integer> ids = selection.getSelectedIds();
        ArrayList<ShopEntry> stores = new ArrayList<>();
        for (Brand brand : Brand.values()) {
            for (ShopEntry entry : ((f1_2) selection.masterData).s(brand)) {
                if (ids.contains(entry.id)) {
                    stores.add(entry);
                }
            }
        }
        ContentsModel contentsModel = MelnoVelApplication.instance.contentsModel;
        if (contentsModel != null) {
            contentsModel.content = stores;
        }
        ((Function2) this.callback).invoke(Boolean.TRUE, null);
    }

    @Override
    public void onError(ApiRequest request, Exception exception) {
        ActionCallback response = request.getResponse();
        ((Function2) this.callback).invoke(Boolean.FALSE, response != null ? response.message() : null);
    }
}
