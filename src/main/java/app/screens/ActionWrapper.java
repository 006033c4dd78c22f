/*
 * Bundles several unrelated callbacks into one object that holds a kind tag, a payload and an
 * extra value, and implements many callback interfaces at once. Each interface method casts
 * payload and extra to the types its own role needs. resolve, handleResult, the two-argument
 * invoke and runTask also branch on kind, while attachEventMetadata, dispatchIntent and the one-
 * and three-argument invoke ignore it. A creator must therefore pass a kind together with a
 * payload and an extra of the matching types, or the casts throw ClassCastException.
 */
package app.screens;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Trace;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.compat.AlertParams;
import app.dialog.DialogHolder;
import app.home.ShopAdapter;
import app.home.ShopRow;
import compat.ButtonsBinding;
import app.messaging.CallbackDispatcher;
import app.messaging.MessageDispatcher;
import app.messaging.MessagingManager;

import com.google.android.gms.internal.measurement.f1_2;
import compat.FirebaseCommonRegistrar;

import compat.WorkSourceCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import app.fcm.DirectExecutor;
import auth.AuthModel;
import auth.AuthResponseHandler;
import callbacks.ResultCallback;
import checks.Preconditions;
import components.ComponentContainer;
import components.ComponentDefinition;
import components.ComponentRegistry;
import components.ItemFactory;
import contents.ContentsInfo;
import notices.NoticeRequest;
import events.EventConfig;
import events.EventMapper;
import events.EventRecord;
import events.EventStore;
import events.MetadataEntry;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import maps.TokenMap;
import platforminfo.KeyValue;
import priority.Priority;
import reason.ReasonCode;
import support.ValueExtractor;
import sync.EventPublisher;
import tasks.ErrorHandler;
import tasks.Result;
import tasks.ResultHandler;
import transport.EventPayload;
import transport.PriorityRequest;
import upload.DropTracker;

public final class ActionWrapper implements Function2, ResultHandler, ErrorHandler, ComponentRegistry, Function1, Function3, EventPublisher, EventMapper {
    /**
     * Each switching method has one numbered case and sends every other value to its default
     * branch, so an unexpected kind silently takes the default role.
     */
    public final int kind;
    public final Object payload;
    public final Object extra;

    /**
     * The argument order differs from the field order: payload comes first, kind second and extra
     * third.
     */
    public ActionWrapper(Object obj, int i2, Object obj2) {
        this.kind = i2;
        this.payload = obj;
        this.extra = obj2;
    }

    @Override // components.ComponentRegistry
    public Object resolve(ComponentContainer componentContainer) {
        switch (this.kind) {
            case 5:
                Context context = (Context) componentContainer.get(Context.class);
                Object obj = this.payload;
                String strValueOf;
                // ValueExtractor kind 3 gives the target SDK, 4 the minimum SDK, 5 the device
                // form, and any other value the installer package name.
                switch (((ValueExtractor) this.extra).kind) {
                    case 3: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        // A missing ApplicationInfo gives an empty string rather than null, so the
                        // KeyValue still receives a string.
                        strValueOf = applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
                        break;
                    }
                    case 4: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        strValueOf = applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
                        break;
                    }
                    case 5: {
                        int sdkInt = Build.VERSION.SDK_INT;
                        // The checks run in a fixed order and the first match wins, so a device
                        // reporting both the television and watch features is labelled "tv".
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            strValueOf = "tv";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            strValueOf = "watch";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            strValueOf = "auto";
                        } else if (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            strValueOf = "embedded";
                        } else {
                            strValueOf = "";
                        }
                        break;
                    }
                    default: {
                        // getInstallerPackageName returns null when no installer is recorded for
                        // the package. In that case the value is an empty string instead of the
                        // helper's output.
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        strValueOf = installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
                        break;
                    }
                }
                return new KeyValue((String) obj, strValueOf);
            default:
                String str = (String) this.payload;
                ComponentDefinition componentDefinition = (ComponentDefinition) this.extra;
                try {
                    // endSection is called on both the normal path and the exception path, so the
                    // section opened here is always closed. The catch block rethrows the original
                    // throwable unchanged.
                    Trace.beginSection(str);
                    Object objA = componentDefinition.factory.resolve(componentContainer);
                    Trace.endSection();
                    return objA;
                } catch (Throwable th) {
                    Trace.endSection();
                    throw th;
                }
        }
    }

    @Override // events.EventMapper
    public Object attachEventMetadata(Object obj) {
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        EventStore eventStore = (EventStore) this.payload;
        EventConfig eventConfig = eventStore.config;
        int i2 = eventConfig.loadBatchSize;
        PriorityRequest priorityRequest = (PriorityRequest) this.extra;
        ArrayList arrayListL = eventStore.loadEvents(sQLiteDatabase, priorityRequest, i2);
        for (Priority priority : Priority.values()) {
            // The requested priority was already loaded above, so it is skipped here to avoid
            // fetching the same events twice.
            if (priority != priorityRequest.priority) {
                // Remaining capacity, such as 10 - 7 = 3. Zero or less means the batch is full and
                // no further priority is queried.
                int size = eventConfig.loadBatchSize - arrayListL.size();
                if (size <= 0) {
                    break;
                }
                // The follow-up request copies the backend name and extras from the original
                // request, so only the priority differs.
                PriorityRequest.Builder authResponseHandlerA = PriorityRequest.builder();
                authResponseHandlerA.setBackendName(priorityRequest.backendName);
                if (priority == null) {
                    throw new NullPointerException("Null priority");
                }
                authResponseHandlerA.third = priority;
                authResponseHandlerA.second = priorityRequest.extras;
                arrayListL.addAll(eventStore.loadEvents(sQLiteDatabase, authResponseHandlerA.build(), size));
            }
        }
        HashMap map = new HashMap();
        // Builds a comma-separated id list with the comma only between ids; ids 4 and 9 give
        // "event_id IN (4,9)".
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i3 = 0; i3 < arrayListL.size(); i3++) {
            sb.append(((EventRecord) arrayListL.get(i3)).id);
            if (i3 < arrayListL.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        // The projection order event_id, name, value must match the column indexes 0, 1 and 2 read
        // below.
        Cursor cursorQuery = sQLiteDatabase.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
        try {
            while (cursorQuery.moveToNext()) {
                long j = cursorQuery.getLong(0);
                // Groups the metadata rows by event id, creating each id's set the first time that
                // id appears.
                Set hashSet = (Set) map.get(j);
                if (hashSet == null) {
                    hashSet = new HashSet();
                    map.put(j, hashSet);
                }
                hashSet.add(new MetadataEntry(cursorQuery.getString(1), cursorQuery.getString(2)));
            }
        } finally {
            // Closing in finally releases the cursor even when reading a row throws.
            cursorQuery.close();
        }
        // Replaces each event that has metadata with a rebuilt record in place, keeping its id,
        // backend and list position. Events without metadata stay exactly as loaded.
        ListIterator listIterator = arrayListL.listIterator();
        while (listIterator.hasNext()) {
            EventRecord eventRecord = (EventRecord) listIterator.next();
            long j2 = eventRecord.id;
            if (map.containsKey(j2)) {
                ButtonsBinding buttonsBindingC = eventRecord.event.toBuilder();
                for (MetadataEntry metadataEntry : (Set<MetadataEntry>) map.get(j2)) {
                    buttonsBindingC.addMetadata(metadataEntry.key, metadataEntry.value);
                }
                EventPayload eventPayloadC2 = buttonsBindingC.build();
                listIterator.set(new EventRecord(j2, eventRecord.backend, eventPayloadC2));
            }
        }
        return arrayListL;
    }

    @Override // tasks.ResultHandler
    public Object handleResult(Result result) {
        switch (this.kind) {
            case 3:
                // A 402 result is retried through the service binding where supported
                return WorkSourceCompat.isAvailable() && ((Integer) result.getResult()).intValue() == 402
                        ? MessagingManager.sendIntent((Context) this.payload, (Intent) this.extra).continueWith(new DirectExecutor(), new ItemFactory(11))
                        : result;
            default:
                MessagingManager messagingManager = (MessagingManager) this.payload;
                String str = (String) this.extra;
                // Holding the manager's monitor keeps this removal from interleaving with other
                // code that locks the same manager object.
                synchronized (messagingManager) {
                    ((TokenMap) messagingManager.pendingRequests).remove(str);
                    return result;
                }
        }
    }

    @Override // tasks.ErrorHandler
    public void dispatchIntent(Result result) {
        ((MessageDispatcher) this.payload).dispatch((Intent) this.extra);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        ContentsInfo contentsInfo = (ContentsInfo) obj2;
        String str = (String) obj3;
        ActionRunnable taskCallback = (ActionRunnable) this.payload;
        if (zBooleanValue) {
            taskCallback.onLoginResult(Boolean.TRUE, (List) this.extra, contentsInfo, null);
            return Unit.INSTANCE;
        }
        taskCallback.onLoginResult(Boolean.FALSE, CollectionsKt.emptyList(), null, str);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        int i3 = this.kind;
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        switch (i3) {
            case 0:
                Pair rangeResultE = (Pair) obj2;
                ShopListFragment shopListFragment = (ShopListFragment) this.payload;
                // The progress dialog is hidden before either outcome is shown.
                ForceDismissDialogFragment.hide(shopListFragment.getActivity());
                if (zBooleanValue) {
                    // A successful call with a null pair leaves the adapter untouched.
                    if (rangeResultE != null) {
                        int iIntValue = ((Number) rangeResultE.getFirst()).intValue();
                        int iIntValue2 = ((Number) rangeResultE.getSecond()).intValue();
                        ShopAdapter shopAdapter = (ShopAdapter) this.extra;
                        shopAdapter.getClass();
                        Integer num = null;
                        // z starts true only when the pair's second value is 0. It turns false if
                        // any row in the matching section has an index of 3 or more.
                        boolean z = iIntValue2 == 0;
                        int size = shopAdapter.rows.size();
                        int i5 = 0;
                        while (true) {
                            if (i5 < size) {
                                ShopRow shopRow = (ShopRow) shopAdapter.rows.get(i5);
                                // Row section and index are each compared after subtracting one.
                                // Rows whose adjusted section is below the pair's first value are
                                // skipped, and the first row with a higher section ends the scan.
                                // For example, a pair of (1, 0) matches the row with section 2 and
                                // index 1.
                                int i6 = shopRow.section - 1;
                                if (i6 == iIntValue) {
                                    int index = shopRow.index;
                                    if (index - 1 == iIntValue2) {
                                        num = Integer.valueOf(i5);
                                    }
                                    if (index >= 3) {
                                        z = false;
                                    }
                                    i5++;
                                    continue;
                                }
                                if (i6 <= iIntValue) {
                                    i5++;
                                    continue;
                                }
                            }
                            // When no row matched, the rows are neither rebuilt nor notified.
                            if (num != null) {
                                // Rows are rebuilt, then the removed row (num, a position in the
                                // old rows) is notified as removed.
                                shopAdapter.rows = ShopAdapter.buildRows(shopAdapter.model);
                                ShopAdapter itemNotifier = shopAdapter;
                                itemNotifier.notifyItemRemoved(num.intValue());
                                if (z) {
                                    // The group's header and footer, now side by side at num - 1
                                    // and num.
                                    itemNotifier.notifyItemRangeChanged(num.intValue() - 1, 2);
                                    break;
                                }
                            }
                            break;
                        }
                    }
                } else {
                    // getContext is null once the fragment is detached, and checkNotNull then
                    // throws instead of building a dialog.
                    Context contextN = shopListFragment.getContext();
                    Preconditions.checkNotNull(contextN);
                    AlertDialog.Builder builder = new AlertDialog.Builder(contextN);
                    String string = contextN.getString(2131755255);
                    Preconditions.checkExpressionValue("getString(...)", string);
                    AlertDialog.Builder builderTitle = builder.setTitle(string);
                    String string1 = contextN.getString(2131755254);
                    Preconditions.checkExpressionValue("getString(...)", string1);
                    builderTitle.setMessage(string1).setPositiveButton("OK", null).create().show();
                }
                return Unit.INSTANCE;
            default:
                String str = (String) obj2;
                StoreSelectionFragment storeSelectionFragment = (StoreSelectionFragment) this.payload;
                ForceDismissDialogFragment.hide(storeSelectionFragment.getActivity());
                if (zBooleanValue) {
                    // The local broadcast stays inside the app process and uses the
                    // StoreTabsFragment held in extra for its Context. The dialog that follows
                    // uses the selection fragment's own Context.
                    Intent intent = new Intent("WebFragment.broadcastActionDidChangeFavorite");
                    Context contextN2 = ((StoreTabsFragment) this.extra).getContext();
                    Preconditions.checkNotNull(contextN2);
                    LocalBroadcastManager.getInstance(contextN2).sendBroadcast(intent);
                    // Sets needsRefresh on the selection fragment, then shows a fixed message with
                    // a single close button.
                    storeSelectionFragment.needsRefresh = true;
                    Context contextN3 = storeSelectionFragment.getContext();
                    Preconditions.checkNotNull(contextN3);
                    DialogHolder dialogHolder = new DialogHolder(contextN3);
                    AlertParams alertParams = (AlertParams) dialogHolder.data;
                    alertParams.title = "";
                    alertParams.message = "よく使う店舗を更新しました。";
                    dialogHolder.setButton("閉じる", new DialogActionListener(1, storeSelectionFragment));
                    dialogHolder.buildDialog().show();
                } else {
                    Context contextN4 = storeSelectionFragment.getContext();
                    Preconditions.checkNotNull(contextN4);
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(contextN4);
                    String string2 = contextN4.getString(2131755255);
                    Preconditions.checkExpressionValue("getString(...)", string2);
                    AlertDialog.Builder builderTitle2 = builder2.setTitle(string2);
                    String strB;
                    // The error string passed in takes precedence; the string resource is only a
                    // fallback when it is null.
                    if (str != null) {
                        strB = str;
                    } else {
                        String string3 = contextN4.getString(2131755254);
                        Preconditions.checkExpressionValue("getString(...)", string3);
                        strB = string3;
                    }
                    builderTitle2.setMessage(strB).setPositiveButton("OK", null).create().show();
                }
                return Unit.INSTANCE;
        }
    }

    @Override // sync.EventPublisher
    public Object runTask() {
        switch (this.kind) {
            case 9: {
                EventStore eventStore = (EventStore) ((DropTracker) this.payload).eventStore;
                eventStore.getClass();
                Iterable iterable = (Iterable) this.extra;
                // An empty id collection skips building and running the DELETE statement entirely.
                if (iterable.iterator().hasNext()) {
                    String str = "DELETE FROM events WHERE _id in " + EventStore.buildIdList(iterable);
                    eventStore.getDatabase().compileStatement(str).execute();
                }
                return null;
            }
            default: {
                DropTracker dropTracker = (DropTracker) this.payload;
                dropTracker.getClass();
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.extra).entrySet()) {
                    // The Integer count is widened to long before it is passed to recordDrop.
                    long count = ((Integer) entry.getValue()).intValue();
                    ReasonCode reasonCode = ReasonCode.INVALID_PAYLOD;
                    String str = (String) entry.getKey();
                    ((EventStore) dropTracker.metricsStore).recordDrop(count, reasonCode, str);
                }
                return null;
            }
        }
    }

    @Override
    public Object invoke(Object obj) {
        AuthModel authModel = (AuthModel) obj;
        Function3 taskCallback = (Function3) this.extra;
        if (authModel != null) {
            AuthResponseHandler authResponseHandler = (AuthResponseHandler) this.payload;
            ResultCallback resultCallback = new ResultCallback(authResponseHandler, taskCallback, authModel, 2);
            authResponseHandler.getClass();
            NoticeRequest contentsRequest = new NoticeRequest();
            CallbackDispatcher callbackDispatcher = new CallbackDispatcher(14, resultCallback);
            ((f1_2) authResponseHandler.third).j(contentsRequest, false, callbackDispatcher);
        } else {
            taskCallback.invoke(null, CollectionsKt.emptyList(), null);
        }
        return Unit.INSTANCE;
    }
}
