/*
 * On any broadcast, sends a new BadgeRequest through the client of the contents model's response
 * handler, with a CallbackDispatcher built from 7 and that handler. The context and intent are
 * never read, so every delivery triggers one request.
 */
package app.ui;

import app.messaging.CallbackDispatcher;

import app.messaging.ContentsModel;

import auth.AuthResponseHandler;

import badge.BadgeRequest;

import checks.Preconditions;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.measurement.f1_2;
import com.melnovel.app.official.model.MelnoVelApplication;

public final class ContentsRefreshReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        MelnoVelApplication melnoVelApplication = MelnoVelApplication.instance;
        // MelnoVelApplication.instance and its contentsModel must be set before any broadcast
        // arrives. A null contentsModel throws.
        Preconditions.checkNotNull(melnoVelApplication);
        ContentsModel contentsModel = melnoVelApplication.contentsModel;
        if (contentsModel == null) {
            Preconditions.throwUninitializedPropertyAccessException("contentsModel");
            throw null;
        }
        // The cast assumes responseHandler is an AuthResponseHandler; any other type throws
        // ClassCastException.
        AuthResponseHandler authResponseHandler = (AuthResponseHandler) contentsModel.responseHandler;
        // The getClass call only forces a null check, throwing NullPointerException if the handler
        // is null.
        authResponseHandler.getClass();
        BadgeRequest request = new BadgeRequest();
        CallbackDispatcher callback = new CallbackDispatcher(7, authResponseHandler);
        f1_2 client = (f1_2) authResponseHandler.client;
        // The client is cast to f1_2, and the false flag and callback are passed to j unchanged.
        client.j(request, false, callback);
    }
}
