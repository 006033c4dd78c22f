package auth;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.internal.measurement.f1_2;
import com.melnovel.app.official.model.MelnoVelApplication;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import api.ApiRequest;
import api.ResultListener;
import brands.Brand;
import app.screens.ActionRunnable;
import app.screens.ActionWrapper;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import model.ActionCallback;
import requests.AuthRequest;
import signin.SignInClient;
import tabs.ContentFlag;
import timeline.DisplayType;
import timeline.ListCategory;
import timeline.ListSummary;

/**
 * One holder with several roles, chosen by the constructor. () is the timeline's
 * page state: third the fixed leading page (the favourites), second the display type of every
 * page, first the leading page followed by one page per mall (set by TimeLineFragment).
 * (2) the tutorial's login holder: client and third are the API client of the login and of the
 * contents request after it;
 * (id, pin, callback, 20) the listener of the login AuthRequest;
 * (masterData, ids) the store-picker selection: first maps shop id to chosen, second is the
 * master data, dispatcher the API client of the update request;
 * (context, names) the picker's per-brand name lists (first, third) and one tab image per brand;
 * (ids, masterData) the first-launch terms model: the chosen ids and the API client (third) of
 * the registration;
 * (storeLabels, shops) the favourite-shops screen: its rows and the client of the remove request;
 * (context, client) the tab badges: which kinds of content have unseen updates, and the API
 * client of the badge request.
 * As a stand-in for transport-runtime's TransportContext.Builder (setBackendName, priority,
 * extras, build) it is used only by the library leftover TransportContextLoader.loadContexts.
 */
public final class AuthResponseHandler implements ResultListener {
    public int kind;
    public Object first;
    public Object second;
    public Object third;
    public Object client;
    public Object dispatcher;
    public Object masterData;
    public Object nameImages;
    public Object ids;
    public String id;
    public String pin;
    public Object callback;
    /** The favourite-shops screen: its store labels, its shop groups (CheckoutState). */
    public Object storeLabels;
    public Object shops;
    /** The tab badges: the flags set by the badge request, and the context their broadcast needs. */
    public Object badges;
    public Object context;
    /** The TransportContext.Builder stand-in's priority and extras (library leftover). */
    public Object priority;
    public byte[] extras;

    public AuthResponseHandler() {
        this.third = new ListSummary(ListCategory.FAVORITE, "お気に入り", 0);
        this.second = DisplayType.LIST;
    }

    public AuthResponseHandler(int kind) {
        this.kind = kind;
        this.client = new f1_2(12);
        this.third = this.client;
    }

    public AuthResponseHandler(String id, String pin, Object callback, int kind) {
        this.kind = kind;
        this.id = id;
        this.pin = pin;
        this.callback = callback;
    }

    public AuthResponseHandler(f1_2 masterData, List<Integer> ids) {
        this.masterData = masterData;
        this.second = masterData;
        this.ids = ids;
        // Stores opened with an id list start chosen.
        LinkedHashMap<Integer, Boolean> selection = new LinkedHashMap<>();
        if (ids != null) {
            for (Integer shopId : ids) {
                selection.put(shopId, Boolean.TRUE);
            }
        }
        this.first = selection;
        this.dispatcher = new f1_2(12);
    }

    public AuthResponseHandler(Context context, List<List<String>> names) {
        // The pager counts its pages in first and reads their names from third: the same lists.
        ArrayList pages = new ArrayList<>(names);
        this.first = pages;
        this.third = pages;
        ArrayList images = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            images.add(nameImage(context, Brand.values()[i].name()));
        }
        this.nameImages = images;
    }

    public AuthResponseHandler(ArrayList storeLabels, ArrayList shops) {
        this.storeLabels = storeLabels;
        this.shops = shops;
        this.client = new f1_2(12);
    }

    public AuthResponseHandler(List<Integer> ids, f1_2 masterData) {
        this.ids = ids;
        this.masterData = masterData;
        this.third = new f1_2(12);
    }

    public AuthResponseHandler(Context context, f1_2 client) {
        this.context = context;
        this.client = client;
        this.badges = new LinkedHashMap<ContentFlag, Boolean>();
    }

    public boolean hasFlag(ContentFlag flag) {
        return Boolean.TRUE.equals(((LinkedHashMap) this.badges).get(flag));
    }

    public boolean hasUpdate(ContentFlag flag) {
        return hasFlag(flag);
    }

    // A kind the member has now seen loses its badge; the tab bar redraws from the broadcast.
    public void markAsRead(ContentFlag flag) {
        if (((LinkedHashMap) this.badges).remove(flag) != null) {
            LocalBroadcastManager.getInstance((Context) this.context).sendBroadcast(new Intent("BadgeModel.broadcastDidUpdateBadge"));
        }
    }

    public void notifyTabSelected(ContentFlag flag) {
        markAsRead(flag);
    }

    /** The chosen shops: the entries of the selection that are switched on. */
    public Map<Integer, Boolean> getSelection() {
        LinkedHashMap<Integer, Boolean> chosen = new LinkedHashMap<>();
        for (Map.Entry<Integer, Boolean> entry : ((LinkedHashMap<Integer, Boolean>) this.first).entrySet()) {
            if (entry.getValue().booleanValue()) {
                chosen.put(entry.getKey(), entry.getValue());
            }
        }
        return chosen;
    }

    public List<Integer> getSelectedIds() {
        return new ArrayList<>(getSelection().keySet());
    }

    public void setBackendName(String name) {
    }

    public Object build() {
        return null;
    }

    // The tab label as an image: the brand's name, drawn at the tab's text size.
    private static BitmapDrawable nameImage(Context context, String name) {
        float density = context.getResources().getDisplayMetrics().density;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(14 * density);
        paint.setFakeBoldText(true);
        int width = (int) Math.ceil(paint.measureText(name));
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int height = (int) Math.ceil(metrics.descent - metrics.ascent);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawText(name, 0, -metrics.ascent, paint);
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    @Override
    public void onResponse(ApiRequest request) {
        // 20: the ID and PIN were accepted. The application's holder keeps them and the token, so
        // the requests after the login are sent as this member, and stores them for the next start.
        AuthResponse response = ((AuthRequest) request).response;
        SignInClient holder = MelnoVelApplication.instance.authManager;
        AuthModel authModel = new AuthModel(this.id, this.pin);
        if (holder != null) {
            holder.token = response != null ? response.body : null;
            holder.subject = authModel;
            holder.loggedIn = true;
            holder.saveCredentials();
        }
        ((Function1) this.callback).invoke(authModel);
    }

    @Override
    public void onError(ApiRequest request, Exception exception) {
        // 20: the login was refused; the login screen shows the server's message (or its own
        // text when the server sent none).
        ActionCallback response = request.getResponse();
        String message = response != null ? response.message() : null;
        ((ActionRunnable) ((ActionWrapper) this.callback).extra).onLoginResult(Boolean.FALSE, CollectionsKt.emptyList(), null, message);
    }
}
