package app.data;

import com.google.android.gms.internal.measurement.f1_2;

import api.ApiRequest;
import api.ResultListener;
import app.parcel.DeliveryInfo;
import app.profile.LoginInfoRequest;
import app.profile.ProfileUpdateRequest;
import kotlin.jvm.functions.Function2;
import model.ActionCallback;
import parcel.UserInfo;

/**
 * Kind 1: the profile saver of the customer-info screens; kind 3: the login-info service of
 * HostFragment. save / submit send the form and answer the callback with (Boolean ok, String server
 * message or null).
 */
public final class AuthManager implements ResultListener {
    public final int kind;
    public final f1_2 client = new f1_2(12);
    public Function2 callback;

    public AuthManager(int kind) {
        this.kind = kind;
    }

    public final void save(DeliveryInfo profile, Function2 callback) {
        this.callback = callback;
        this.client.j(new ProfileUpdateRequest(profile), false, this);
    }

    public final void submit(UserInfo userInfo, Function2 callback) {
        this.callback = callback;
        this.client.j(new LoginInfoRequest(userInfo), false, this);
    }

    @Override
    public void onResponse(ApiRequest request) {
        this.callback.invoke(Boolean.TRUE, null);
    }

    @Override
    public void onError(ApiRequest request, Exception exception) {
        ActionCallback response = request.getResponse();
        this.callback.invoke(Boolean.FALSE, response != null ? response.message() : null);
    }
}
