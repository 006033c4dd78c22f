package app.screens;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Trace;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.compat.AlertParams;
import app.dialog.DialogHolder;
import app.home.ShopAdapter;
import app.home.ShopRow;
import app.messaging.CallbackDispatcher;
import app.messaging.MessageDispatcher;
import app.messaging.MessagingManager;

import com.google.android.gms.internal.measurement.f1_2;

import compat.WorkSourceCompat;

import java.util.HashMap;
import java.util.List;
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
import events.EventStore;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import maps.TokenMap;
import reason.ReasonCode;
import sync.EventPublisher;
import tasks.ErrorHandler;
import tasks.Result;
import tasks.ResultHandler;
import upload.DropTracker;

/**
 * One wrapper serves several callback interfaces; kind picks the branch, and payload and extra are
 * cast to whatever that branch expects, so a wrong pairing fails with ClassCastException.
 */
public final class ActionWrapper implements Function2, ResultHandler, ErrorHandler, ComponentRegistry, Function1, Function3, EventPublisher {
    public final int kind;
    public final Object payload;
    public final Object extra;

    public ActionWrapper(Object obj, int i2, Object obj2) {
        this.kind = i2;
        this.payload = obj;
        this.extra = obj2;
    }

    @Override // components.ComponentRegistry
    public Object resolve(ComponentContainer componentContainer) {
        // Every kind runs the component factory in extra inside a trace section named by
        // payload.
        switch (this.kind) {
            default:
                String str = (String) this.payload;
                ComponentDefinition componentDefinition = (ComponentDefinition) this.extra;
                // endSection runs on both the normal and the throwing path, so every beginSection
                // on this thread is matched.
                try {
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

    @Override // tasks.ResultHandler
    public Object handleResult(Result result) {
        // Kind 3 may redirect a 402 result. Any other kind clears the pending entry for extra and
        // passes the result through.
        switch (this.kind) {
            case 3:
                // A 402 result is retried through the service binding where supported
                return WorkSourceCompat.isAvailable() && ((Integer) result.getResult()).intValue() == 402
                        ? MessagingManager.sendIntent((Context) this.payload, (Intent) this.extra).continueWith(new DirectExecutor(), new ItemFactory(11))
                        : result;
            default:
                MessagingManager messagingManager = (MessagingManager) this.payload;
                String str = (String) this.extra;
                // The entry is removed whatever the result, so the same key can be requested
                // again.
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
                ForceDismissDialogFragment.hide(shopListFragment.getActivity());
                if (zBooleanValue) {
                    // A success without a range only hides the indicator.
                    if (rangeResultE != null) {
                        int iIntValue = ((Number) rangeResultE.getFirst()).intValue();
                        int iIntValue2 = ((Number) rangeResultE.getSecond()).intValue();
                        ShopAdapter shopAdapter = (ShopAdapter) this.extra;
                        shopAdapter.getClass();
                        Integer num = null;
                        // The range holds a zero-based group and a zero-based index, while rows
                        // store both one-based. The wide update starts as a candidate only when
                        // the target index is 0.
                        boolean z = iIntValue2 == 0;
                        int size = shopAdapter.rows.size();
                        int i5 = 0;
                        // The scan stops at the first row whose group is past the target, so it
                        // relies on rows being ordered by group.
                        while (true) {
                            if (i5 < size) {
                                ShopRow shopRow = (ShopRow) shopAdapter.rows.get(i5);
                                int i6 = shopRow.section - 1;
                                if (i6 == iIntValue) {
                                    int index = shopRow.index;
                                    if (index - 1 == iIntValue2) {
                                        num = Integer.valueOf(i5);
                                    }
                                    // A group with a row at index 3 or more forces the single-row
                                    // update.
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
                            // With no matching row, the rows are not rebuilt and nothing is
                            // notified.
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
                    // Receivers must filter on exactly this action string.
                    Intent intent = new Intent("WebFragment.broadcastActionDidChangeFavorite");
                    Context contextN2 = ((StoreTabsFragment) this.extra).getContext();
                    Preconditions.checkNotNull(contextN2);
                    LocalBroadcastManager.getInstance(contextN2).sendBroadcast(intent);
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
                    // A message from the result wins over the fallback resource.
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
        // Kind 9 deletes the events listed in extra. Any other kind records one drop count per key
        // in extra.
        switch (this.kind) {
            case 9: {
                EventStore eventStore = (EventStore) ((DropTracker) this.payload).eventStore;
                eventStore.getClass();
                Iterable iterable = (Iterable) this.extra;
                // When there are no ids, no statement is compiled.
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
                    // Each Integer count is widened to long and recorded under INVALID_PAYLOD.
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
