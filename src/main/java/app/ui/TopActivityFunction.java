package app.ui;

import com.melnovel.app.official.activity.TopActivity;

import core.AuthManager;

import http.HttpMethod;

import java.util.Arrays;
import java.util.LinkedHashMap;

import k3.u_2;

import params.TokenHolder;

import r3.l_2;

import request.MenuModel;

import util.ViewUtils;

/**
 * Mode 0 sends the device token. Any other mode shows a dialog for an Integer.
 */
public final class TopActivityFunction implements l_2 {
    public final int mode;
    public final TopActivity activity;

    public TopActivityFunction(TopActivity topActivity, int i) {
        this.mode = i;
        this.activity = topActivity;
    }

    @Override // r3.l_2
    public final Object h(Object obj) {
        TopActivity topActivity = this.activity;
        switch (this.mode) {
            case 0:
                // Sends the device token in a POST request.
                String str = (String) obj;
                s3.c_2.b(str);
                AuthManager authManager = topActivity.taskQueue;
                authManager.getClass();
                TokenHolder tokenHolder = new TokenHolder(str, 1);
                MenuModel menuModel = new MenuModel();
                menuModel.method = HttpMethod.POST;
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // Both entries are wrapped under "data". LinkedHashMap keeps device_token ahead of
                // type.
                linkedHashMap.put("device_token", tokenHolder.value);
                linkedHashMap.put("type", 2);
                menuModel.params = u_2.d0(new j3.b_2("data", linkedHashMap));
                menuModel.enabled = true;
                // No callback is passed, so nothing here reacts to the response.
                authManager.client.j(menuModel, false, null);
                return j3.d_2.c;
            default:
                Integer num = (Integer) obj;
                int companion = TopActivity.INSTANCE;
                // A null value shows no dialog. Both modes return j3.d_2.c.
                if (num != null) {
                    String string = topActivity.getString(2131755100);
                    s3.c_2.d("getString(...)", string);
                    // The string resource must take exactly one format argument, the formatted
                    // number.
                    String str2 = String.format(string, Arrays.copyOf(new Object[]{ViewUtils.formatNumber(num.intValue())}, 1));
                    C.i_2 dialogHolder = new C.i_2(topActivity);
                    d.b_2 alertParams = (d.b_2) dialogHolder.j;
                    alertParams.d = "";
                    alertParams.f = str2;
                    alertParams.g = alertParams.a.getText(2131755099);
                    ((d.b_2) dialogHolder.j).h = null;
                    dialogHolder.b().show();
                }
                return j3.d_2.c;
        }
    }
}
