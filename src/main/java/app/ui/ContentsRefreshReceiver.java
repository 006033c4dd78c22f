package app.ui;

import api.ContentsRequest;

import app.messaging.ContentsModel;
import app.messaging.ResponseCallback;

import auth.AuthResponseHandler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.measurement.f1_2;
import com.melnovel.app.official.model.MelnoVelApplication;

public final class ContentsRefreshReceiver extends BroadcastReceiver {
    /**
     * The Intent and Context are ignored. Every broadcast triggers one fresh ContentsRequest.
     */
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        MelnoVelApplication melnoVelApplication = MelnoVelApplication.instance;
        // MelnoVelApplication.instance and its contentsModel must be set before any broadcast
        // arrives. A null contentsModel throws.
        s3.c_2.b(melnoVelApplication);
        ContentsModel contentsModel = melnoVelApplication.contentsModel;
        if (contentsModel == null) {
            s3.c_2.g("contentsModel");
            throw null;
        }
        AuthResponseHandler authResponseHandler = (AuthResponseHandler) contentsModel.responseHandler;
        authResponseHandler.getClass();
        ContentsRequest request = new ContentsRequest();
        ResponseCallback callback = new ResponseCallback(7, authResponseHandler);
        f1_2 client = (f1_2) authResponseHandler.client;
        client.j(request, false, callback);
    }
}
