/*
 * Kotlin Function1 for the top screen, whose behaviour is chosen by mode. Mode 0 takes a token
 * string and hands a POST request carrying it to the activity's client. Any other mode takes an
 * Integer and shows a message dialog with that number formatted into a string resource.
 */
package app.ui;

import com.melnovel.app.official.activity.TopActivity;

import androidx.appcompat.app.AlertDialog;

import api.HttpMethod;

import app.data.AuthManager;

import checks.Preconditions;

import java.util.Arrays;
import java.util.LinkedHashMap;

import kotlin.Pair;

import kotlin.Unit;
import kotlin.collections.MapsKt;

import kotlin.jvm.functions.Function1;

import request.MenuModel;

import views.ViewUtils;

public final class TopActivityFunction implements Function1 {
    public final int mode;
    public final TopActivity activity;

    public TopActivityFunction(TopActivity topActivity, int i) {
        this.mode = i;
        this.activity = topActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        TopActivity topActivity = this.activity;
        switch (this.mode) {
            case 0:
                // Sends the device token in a POST request.
                String str = (String) obj;
                // A null token throws here, before any request is built.
                Preconditions.checkNotNull(str);
                AuthManager authManager = topActivity.taskQueue;
                authManager.getClass();
                MenuModel menuModel = new MenuModel();
                menuModel.method = HttpMethod.POST;
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                linkedHashMap.put("device_token", str);
                linkedHashMap.put("type", 2);
                // The two entries are nested under a single data key, giving for token abc the
                // body {data: {device_token: abc, type: 2}}.
                menuModel.params = MapsKt.mapOf(new Pair("data", linkedHashMap));
                menuModel.enabled = true;
                // The false flag and null callback reach client.j unchanged, so no response is
                // handled here.
                authManager.client.j(menuModel, false, null);
                return Unit.INSTANCE;
            default:
                Integer num = (Integer) obj;
                int companion = TopActivity.INSTANCE;
                // A null value shows no dialog. Both modes return Unit.
                if (num != null) {
                    // The resource is used as a format pattern with one argument, filled by the
                    // number that ViewUtils.formatNumber produces.
                    String string = topActivity.getString(2131755100);
                    Preconditions.checkNotNullExpressionValue("getString(...)", string);
                    // Arrays.copyOf only passes the one-element array through as the varargs.
                    String str2 = String.format(string, Arrays.copyOf(new Object[]{ViewUtils.formatNumber(num.intValue())}, 1));
                    AlertDialog.Builder dialogHolder = new AlertDialog.Builder(topActivity);
                    dialogHolder.setTitle("");
                    dialogHolder.setMessage(str2);
                    // With a null listener, tapping the positive button just dismisses the dialog.
                    dialogHolder.setPositiveButton(topActivity.getText(2131755099), null);
                    dialogHolder.create().show();
                }
                return Unit.INSTANCE;
        }
    }
}
