package app.launch;

import android.content.Intent;

import com.google.android.gms.internal.measurement.f1_2;
import com.melnovel.app.official.activity.LaunchActivity;
import com.melnovel.app.official.activity.RegisterNavigationActivity;
import com.melnovel.app.official.activity.TopActivity;
import com.melnovel.app.official.model.MelnoVelApplication;

import org.json.JSONObject;

import api.ApiRequest;
import api.ResultListener;
import app.messaging.ContentsModel;
import app.screens.ActionRunnable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import notices.NoticeRequest;
import notices.NoticeResult;
import signin.SignInClient;

/**
 * The launch flow once the splash shows: the start-up check (master data, update notice), then
 * for a stored login the credential check and the member's contents, as after a login. The
 * Boolean reaches ActionRunnable's default branch (true → proceed(), false → the
 * connection-error dialog, whose OK retries through apply()).
 */
public final class LaunchModel implements ResultListener, Function1<Object, Object> {
    public Object activity;
    public String versionName;
    /** The start-up check last sent; the error dialog's retry sends it again. */
    public Object session;
    public final f1_2 queue = new f1_2(12);

    public void start() {
        apply(new StartupRequest(versionName));
    }

    public void apply(StartupRequest request) {
        this.session = request;
        queue.j(request, false, this);
    }

    @Override
    public void onResponse(ApiRequest request) {
        if (request instanceof NoticeRequest) {
            NoticeResult contents = (NoticeResult) ((NoticeRequest) request).response.body;
            ContentsModel contentsModel = MelnoVelApplication.instance.contentsModel;
            contentsModel.first = contents.malls;
            contentsModel.info = contents.info;
            contentsModel.content = contents.stores;
            new ActionRunnable(1, this).invoke(Boolean.TRUE);
            return;
        }
        JSONObject data = (JSONObject) ((StartupRequest) request).response.body;
        MelnoVelApplication app = MelnoVelApplication.instance;
        app.contentsModel.masterData = new f1_2(data.optJSONObject("master") != null ? data.optJSONObject("master") : new JSONObject());
        LaunchActivity launchActivity = (LaunchActivity) activity;
        // An outdated version stops at the update notice.
        if (data.optBoolean("notice")) {
            if (launchActivity != null) {
                launchActivity.showNotice();
            }
            return;
        }
        SignInClient holder = app.authManager;
        if (holder.loggedIn) {
            holder.verifyCredentials(this);
        } else {
            new ActionRunnable(1, this).invoke(Boolean.TRUE);
        }
    }

    /** The stored credentials' check: accepted → the member's contents are fetched. */
    @Override
    public Object invoke(Object accepted) {
        if ((Boolean) accepted) {
            queue.j(new NoticeRequest(), false, this);
        } else {
            new ActionRunnable(1, this).invoke(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onError(ApiRequest request, Exception exception) {
        new ActionRunnable(1, this).invoke(Boolean.FALSE);
    }

    /**
     * Opens the next screen: the main tabs for a stored login, else the first-launch registration.
     */
    public void proceed() {
        LaunchActivity launchActivity = (LaunchActivity) activity;
        if (launchActivity == null) {
            return;
        }
        SignInClient holder = MelnoVelApplication.instance.authManager;
        Intent intent = new Intent(launchActivity, holder.loggedIn ? TopActivity.class : RegisterNavigationActivity.class);
        launchActivity.startActivity(intent);
        launchActivity.finish();
    }
}
