/*
 * Dispatches many unrelated callbacks through one class: the constructor fixes an integer kind and
 * a target object, and each interface method switches on that kind and casts the target to the
 * type that kind expects. The paths cover several areas. One posts a gzipped JSON log batch over
 * HTTP and turns the reply into a status, redirect or delay result. One reads a registration token
 * out of a finished task's Bundle. Some cancel or complete pending work. Some react to login,
 * update or store-toggle results by showing dialogs or navigating. Some run event-store
 * maintenance inside SQLite transactions. Others forward window insets, handle a success value or
 * commit keyboard content into an edit text. The only state is the pair of final fields, so a
 * caller must pair each kind with a target of the matching type.
 */
package app.screens;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.w1_2;
import compat.FirebaseMessaging;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.melnovel.app.official.R;
import com.melnovel.app.official.activity.LaunchActivity;
import com.melnovel.app.official.activity.TopActivity;
import com.melnovel.app.official.model.MelnoVelApplication;

import auth.AuthResponseHandler;
import cct.FragmentUtils;
import checks.NullChecks;
import common.ActionCallback;
import auth.AuthModel;
import contents.ContentsInfo;
import shops.ShopEntry;
import paging.PageInfo;
import signin.SignInClient;
import app.home.LoadState;
import app.home.ResultsAdapter;
import app.home.ItemActionListener;
import app.parcel.StoreEntry;
import app.lottery.ui.TransportContextLoader;
import callbacks.ResultCallback;
import app.ui.TopActivityFunction;
import app.launch.LaunchModel;
import checks.Preconditions;
import app.compat.AlertParams;
import app.dialog.DialogHolder;
import app.messaging.ButtonsBinding;
import app.messaging.ContentsModel;
import support.TopicSyncer;
import support.WakefulIntents;
import support.IntentRequest;
import components.DependencyContainer;
import components.InstanceFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import tasks.CompleteListener;
import tasks.TaskContinuation;
import tasks.TaskExecutionException;
import tasks.TaskState;
import viewcompat.ContentBuilder;
import viewcompat.ContentPayload;
import viewcompat.LegacyContentBuilder;
import viewcompat.ViewStateCompat;
import guard.GuardedTask;
import backend.TransportBackend;
import encoding.DataEncodingException;
import logs.LogBatch;
import logs.LogResponse;
import json.JsonEncoderConfig;
import json.JsonEncodingContext;
import brands.Brand;
import eventstore.EventCleanup;
import eventstore.EventStore;
import eventstore.MetricsSource;
import metrics.DropReason;
import metrics.MetricsReport;
import scheduling.MetricsUploader;
import scheduling.RescheduleTask;
import transport.TransportTarget;
import inputcontent.InputContentSource;
import widget.ContentEditText;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Shared callback whose behaviour is selected by {@link #kind}; {@link #target} is the object it acts on.
 */
public final class ActionRunnable implements InstanceFactory, Function2, Function1, Function3, OnSuccessListener, TaskContinuation, CompleteListener, OnApplyWindowInsetsListener, GuardedTask, TabLayoutMediator.TabConfigurationStrategy
{
    public final int kind;
    public final Object target;

    /**
     * Neither argument is checked here. A kind paired with the wrong target type fails with
     * ClassCastException only when the callback actually runs.
     */
    public ActionRunnable(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Ignores the container and hands back the same target on every call, so every request gets
     * one shared instance.
     */
    @Override
    public Object getTarget(DependencyContainer container)
    {
        return this.target;
    }

    /**
     * The cast to T is erased at runtime, so any Throwable, checked or not, is rethrown unchanged
     * without wrapping. The declared return type lets callers write throw sneakyThrow(t), so the
     * compiler treats the branch as ending. It never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T
    {
        throw (T) t;
    }

    /**
     * Reads the API key from the handler's first slot, the URL from its second and the LogBatch
     * from its third, and returns a w1_2 of status code, redirect URL (or null) and a millisecond
     * value. Send-side connect and encoding failures become synthetic status codes. Anything else
     * escapes unwrapped through sneakyThrow.
     */
    public w1_2 doRequest(AuthResponseHandler authResponseHandler) throws IOException
    {
        try
        {
            boolean isLoggable = Log.isLoggable(FragmentUtils.tag("CctTransportBackend"), 4);
            TransportBackend backend = (TransportBackend) target;
            URL url = (URL) authResponseHandler.second;
            if (isLoggable)
            {
                String.format("Making request to: %s", new Object[] {url});
            }

            // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
            // backend.
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setConnectTimeout(30000);
            httpURLConnection.setReadTimeout(backend.readTimeout);
            httpURLConnection.setDoOutput(true);
            // Redirects are not followed by the connection itself, so 301, 302 and 307 reach the
            // status check below and are handed back to the caller with their Location.
            httpURLConnection.setInstanceFollowRedirects(false);
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", new Object[] { "3.1.8" }));
            httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
            httpURLConnection.setRequestProperty("Content-Type", "application/json");
            httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
            String apiKey = (String) authResponseHandler.first;
            // The key header is sent only when the handler carries a non-null key. Otherwise the
            // request goes out without it.
            if (apiKey != null)
            {
                httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
            }

            // Only failures while sending the gzipped JSON body are mapped to a 500/400 response.
            try
            {
                OutputStream outputStream = httpURLConnection.getOutputStream();
                try
                {
                    GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream);
                    try
                    {
                        ActionCallback handler = backend.encoder;
                        LogBatch payload = (LogBatch) authResponseHandler.third;
                        // The writer chain is buffered writer, then gzip, then the connection's
                        // stream. The encoder configuration's object encoders, value encoders,
                        // fallback and null-skipping flag all come from the backend's encoder
                        // payload.
                        JsonEncodingContext jsonContext = new JsonEncodingContext(new BufferedWriter(new OutputStreamWriter(gzipOutputStream)), ((JsonEncoderConfig) handler.payload).objectEncoders, ((JsonEncoderConfig) handler.payload).valueEncoders, ((JsonEncoderConfig) handler.payload).fallbackEncoder, ((JsonEncoderConfig) handler.payload).ignoreNullValues);
                        jsonContext.add(payload);
                        jsonContext.finish();
                        // Flushing the buffered writer pushes the remaining JSON into the gzip
                        // stream. It must happen before the gzip close below writes the trailer,
                        // or the tail of the body would be lost.
                        jsonContext.writer.flush();
                    }
                    catch (Throwable th)
                    {
                        try
                        {
                            // On a failure the gzip stream is still closed. Any close error is
                            // attached as suppressed, so the original exception is the one
                            // rethrown.
                            gzipOutputStream.close();
                        }
                        catch (Throwable exception)
                        {
                            th.addSuppressed(exception);
                        }
                        throw th;
                    }

                    // Closing the gzip stream finishes compression. Only then is the connection's
                    // output stream closed.
                    gzipOutputStream.close();
                }
                catch (Throwable th)
                {
                    if (outputStream != null)
                    {
                        try
                        {
                            outputStream.close();
                        }
                        catch (Throwable exception)
                        {
                            th.addSuppressed(exception);
                        }
                    }
                    throw th;
                }

                if (outputStream != null)
                {
                    outputStream.close();
                }
            }
            catch (ConnectException | UnknownHostException e)
            {
                FragmentUtils.tag("CctTransportBackend");
                return new w1_2(500, (URL) null, 0L);
            }
            catch (DataEncodingException | IOException e)
            {
                FragmentUtils.tag("CctTransportBackend");
                return new w1_2(400, (URL) null, 0L);
            }

            // Reading the status happens outside the mapped try. An IOException here is not turned
            // into a status code and escapes through the outer catch.
            int responseCode = httpURLConnection.getResponseCode();

            if (Log.isLoggable(FragmentUtils.tag("CctTransportBackend"), 4))
            {
                String.format("Status Code: %d", responseCode);
            }

            FragmentUtils.debug("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
            FragmentUtils.debug("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
            // Only these three codes are treated as redirects. If the Location header is absent,
            // new URL(null) throws MalformedURLException, which propagates to the caller.
            if (responseCode == 302 || responseCode == 301 || responseCode == 307)
            {
                String headerField = httpURLConnection.getHeaderField("Location");
                return new w1_2(responseCode, new URL(headerField), 0L);
            }

            // Any other non-200 code, for example 404 or 503, is returned with no URL and a zero
            // delay, and the body is never read.
            if (responseCode != 200)
            {
                return new w1_2(responseCode, null, 0L);
            }

            InputStream inputStream = httpURLConnection.getInputStream();
            w1_2 result;
            try
            {
                InputStream inputStream2;
                // The body is decompressed only when the server labels it gzip. Otherwise the raw
                // stream is parsed directly.
                if ("gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")))
                {
                    inputStream2 = new GZIPInputStream(inputStream);
                }
                else
                {
                    inputStream2 = inputStream;
                }

                try
                {
                    // The returned delay is the parsed response's nextRequestMillis, so a 200
                    // reply can tell the caller how long to wait before the next upload.
                    LogResponse response = LogResponse.parse(new BufferedReader(new InputStreamReader(inputStream2)));
                    result = new w1_2(responseCode, (URL) null, response.nextRequestMillis);
                }
                catch (Throwable th)
                {
                    // Mirrors the write path: the reading stream is closed on failure, and close
                    // errors are suppressed under the parse error.
                    if (inputStream2 != null)
                    {
                        try
                        {
                            inputStream2.close();
                        }
                        catch (Throwable exception)
                        {
                            th.addSuppressed(exception);
                        }
                    }

                    throw th;
                }

                if (inputStream2 != null)
                {
                    inputStream2.close();
                }
            }
            catch (Throwable th)
            {
                // The raw connection stream is closed as well on any failure. When gzip wraps it,
                // closing the wrapper above has already closed it, and a second close of a stream
                // has no further effect.
                if (inputStream != null)
                {
                    try
                    {
                        inputStream.close();
                    }
                    catch (Throwable exception)
                    {
                        th.addSuppressed(exception);
                    }
                }
                throw th;
            }

            if (inputStream != null)
            {
                inputStream.close();
            }
            return result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Expects the task to be finished already; checkState fails otherwise, so nothing here waits.
     * It then resolves the Bundle in a fixed order: registration_id, then unregistered, then
     * error. For example, {error: "X"} throws IOException("X"), {error: "RST"} throws
     * INSTANCE_ID_RESET, and a null Bundle or one with none of the keys throws
     * SERVICE_NOT_AVAILABLE.
     */
    @Override
    public Object extractToken(TaskState task) throws IOException
    {
        try
        {
            ((ButtonsBinding) target).getClass();
            Object taskResult;
            // Reading complete, canceled, exception and result under the task's lock gives one
            // consistent snapshot, even if another thread is settling the task at the same time.
            synchronized (task.lock)
            {
                NullChecks.checkState("Task is not yet complete", task.complete);
                if (task.canceled)
                {
                    throw new CancellationException("Task is already canceled.");
                }
                // An IOException from the task is rethrown as-is so callers can catch it directly.
                // Any other exception is wrapped in TaskExecutionException.
                if (IOException.class.isInstance(task.exception))
                {
                    throw (Throwable) IOException.class.cast(task.exception);
                }
                Exception exception = task.exception;
                if (exception != null)
                {
                    throw new TaskExecutionException(exception);
                }
                taskResult = task.result;
            }
            Bundle bundle = (Bundle) taskResult;
            if (bundle == null)
            {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            String string = bundle.getString("registration_id");
            if (string != null)
            {
                return string;
            }
            String string2 = bundle.getString("unregistered");
            if (string2 != null)
            {
                return string2;
            }
            String string3 = bundle.getString("error");
            if ("RST".equals(string3))
            {
                throw new IOException("INSTANCE_ID_RESET");
            }
            if (string3 != null)
            {
                throw new IOException(string3);
            }
            bundle.toString();
            new Throwable();
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * The task argument is not used. Kind 13 completes a wakeful intent, kind 14 settles the
     * request's completion with a null result, and every other kind treats the target as a
     * ScheduledFuture and cancels it without interrupting a run already in progress.
     */
    @Override
    public void cancelTask(TaskState task)
    {
        switch (this.kind)
        {
            case 13:
                WakefulIntents.completeIntent((Intent) this.target);
                return;
            case 14:
                IntentRequest PathOffset = (IntentRequest) this.target;
                PathOffset.completion.setResult(null);
                return;
            default:
            {
                ScheduledFuture scheduledFuture = (ScheduledFuture) this.target;
                scheduledFuture.cancel(false);
                return;
            }
        }
    }

    /**
     * Kind 0 handles a login result, kind 5 handles a store toggle of (view, position, checked),
     * and every other kind handles an account result of (account, mall list, contents).
     */
    @Override
    public Object invoke(Object first, Object second, Object third)
    {
        boolean booleanValue;
        switch (this.kind)
        {
            // No message is passed, so a failure falls back to onLoginResult's built-in error
            // text.
            case 0:
                // The login's contents reply (or a refused login): a null account is a failure.
                onLoginResult(Boolean.valueOf(first != null), second, third, null);
                return Unit.INSTANCE;
            case 5:
                View view = (View) first;
                int intValue = ((Integer) second).intValue();
                booleanValue = ((Boolean) third).booleanValue();
                Preconditions.checkParameter("view", view);

                // Arguments are the checkbox view, the row index and the new checked state. The
                // same index addresses the fragment's store list and the brand's shop list below,
                // so the two lists must line up row for row.
                StoreListFragment storeListFragment = (StoreListFragment) target;
                List list = storeListFragment.stores;
                if (list == null)
                {
                    Preconditions.throwUninitialized("dataArray");
                    // If throwUninitialized ever returned, throw null would still end the branch
                    // with a NullPointerException, so the code after it never sees a null list.
                    throw null;
                }
                ((StoreEntry) list.get(intValue)).enabled = booleanValue;

                StoreTabsFragment storeTabsFragment = storeListFragment.tabsFragment;
                if (storeTabsFragment != null)
                {
                    int i = storeListFragment.position;
                    AuthResponseHandler authResponseHandler = storeTabsFragment.getModel();
                    Brand type = null;
                    // Tab positions 0, 1 and 2 map to the three brands in that order.
                    switch (i) {
                        case 0:
                            type = Brand.OPA;
                            break;
                        case 1:
                            type = Brand.VIVRE;
                            break;
                        case 2:
                            type = Brand.FORUS;
                            break;
                        default:
                            break;
                    }

                    // Positions other than the three brand tabs leave the selection untouched.
                    if (type != null)
                    {
                        // The shop at the same row in the brand's list supplies the id. The
                        // LinkedHashMap keeps first-insertion order, and a repeat toggle
                        // overwrites that id's value instead of adding a second entry. For
                        // example, position 1, row 3, checked true stores the fourth shop of the
                        // second brand's list as true.
                        Integer presetId = ((ShopEntry) ((f1_2) authResponseHandler.second).s(type).get(intValue)).id;
                        ((LinkedHashMap) authResponseHandler.first).put(presetId, booleanValue);
                    }

                    StoreSelectionFragment currentTab = storeTabsFragment.getParentFragment() instanceof StoreSelectionFragment ? (StoreSelectionFragment) storeTabsFragment.getParentFragment() : null;
                    if (currentTab != null)
                    {
                        // The select button and its style follow whatever size getSelection
                        // reports. Zero disables the button, and anything above zero enables it.
                        int size = storeTabsFragment.getModel().getSelection().size();
                        View button = currentTab.selectButton;
                        if (button != null)
                        {
                            button.setEnabled(size > 0);
                        }
                        currentTab.updateButtonStyle(size > 0);
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            default:
                AuthModel authModel = (AuthModel) first;
                List list2 = (List) second;
                ContentsInfo contentsInfo = (ContentsInfo) third;
                Preconditions.checkParameter("mallDataList", list2);

                FirstLaunchTermsFragment accountSelectFragment = (FirstLaunchTermsFragment) target;
                // The progress dialog is dismissed before the result is inspected, so it closes on
                // both success and failure.
                ForceDismissDialogFragment.hide(accountSelectFragment.getActivity());
                if (authModel != null)
                {
                    MelnoVelApplication melnoVelApplication = MelnoVelApplication.instance;
                    Preconditions.checkNotNull(melnoVelApplication);
                    ContentsModel contentsModel = melnoVelApplication.contentsModel;
                    if (contentsModel == null)
                    {
                        Preconditions.throwUninitialized("contentsModel");
                        throw null;
                    }
                    // The mall list and contents info go into the application-wide ContentsModel
                    // before navigating, so the pushed fragment can read them. They stay stored
                    // even if no container is found below.
                    contentsModel.first = list2;
                    contentsModel.info = contentsInfo;

                    Bundle bundle = new Bundle();
                    // The account travels to the detail screen as a parcelable under the key
                    // "Account".
                    bundle.putParcelable("Account", authModel);

                    AccountDetailFragment accountDetailFragment = new AccountDetailFragment();
                    accountDetailFragment.setArguments(bundle);

                    ContainerFragment mainActivity = navigation.FragmentUtils.findContainer(accountSelectFragment);
                    if (mainActivity != null)
                    {
                        // If the fragment has no enclosing container, nothing is pushed and the
                        // user stays on the current screen.
                        mainActivity.pushFragment(accountDetailFragment);
                    }
                    return Unit.INSTANCE;
                }
                else
                {
                    // A null account is the failure case. It gets a generic error dialog whose
                    // title and message come from resources.
                    Context context = accountSelectFragment.getContext();
                    Preconditions.checkNotNull(context);
                    DialogHolder builder = new DialogHolder(context);
                    AlertParams params = (AlertParams) builder.data;
                    params.title = params.context.getText(R.string.error_title);
                    AlertParams alertParams = (AlertParams) builder.data;
                    alertParams.message = alertParams.context.getText(R.string.error_message);
                    builder.setButton("OK", null);
                    builder.buildDialog().show();
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * The first argument is unboxed before the switch, so a null success flag throws
     * NullPointerException for every kind. The second argument is an optional server message.
     */
    @Override
    public Object invoke(Object successArg, Object messageArg)
    {
        boolean booleanValue = ((Boolean) successArg).booleanValue();
        String str = (String) messageArg;
        switch (this.kind)
        {
            case 2:
                CustomerInfoFragment customerInfoFragment = (CustomerInfoFragment) target;
                ForceDismissDialogFragment.hide(customerInfoFragment.getActivity());
                if (booleanValue)
                {
                    Context context = customerInfoFragment.getContext();
                    Preconditions.checkNotNull(context);
                    DialogHolder builder = new DialogHolder(context);
                    AlertParams params = (AlertParams) builder.data;
                    params.title = "";
                    params.message = "お客さま情報を更新しました。";
                    // The success dialog cannot be cancelled, so the close button, with its
                    // DialogOkListener of kind 1, is the only way out of it.
                    builder.setButton("閉じる", new DialogOkListener(customerInfoFragment, 1));
                    params.cancelable = false;
                    builder.buildDialog().show();
                }
                else
                {
                    Context context = customerInfoFragment.getContext();
                    Preconditions.checkNotNull(context);
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    String string = context.getString(R.string.error_title);
                    Preconditions.checkExpression("getString(...)", string);
                    AlertDialog.Builder builder2 = builder.setTitle(string);
                    // A null message falls back to the resource error text, so the failure dialog
                    // is never blank.
                    String message = str == null ? context.getString(R.string.error_message) : str;
                    Preconditions.checkExpression("getString(...)", message);
                    builder2.setMessage(message).setPositiveButton("OK", null).create().show();
                }
                return Unit.INSTANCE;
            case 3:
                // The login-info change (HostFragment.service, DialogActionListener kind 0).
                HostFragment hostFragment = (HostFragment) target;
                ForceDismissDialogFragment.hide(hostFragment.getActivity());
                // Unlike the other branches, requireContext throws IllegalStateException if the
                // fragment is no longer attached, rather than returning null.
                Context hostContext = hostFragment.requireContext();
                String hostMessage = booleanValue ? "ログイン情報を更新しました。" : (str == null ? hostContext.getString(R.string.error_message) : str);
                new AlertDialog.Builder(hostContext).setMessage(hostMessage).setPositiveButton("OK", null).create().show();
                return Unit.INSTANCE;
            default:
                FirstTimeInfoFragment firstTimeInfoFragment = (FirstTimeInfoFragment) target;
                ForceDismissDialogFragment.hide(firstTimeInfoFragment.getActivity());
                if (booleanValue)
                {
                    // On success the flow restarts at the top screen. Failure keeps the user here
                    // and shows an error dialog.
                    firstTimeInfoFragment.restartAtTop();
                }
                else
                {
                    Context context = firstTimeInfoFragment.getContext();
                    Preconditions.checkNotNull(context);
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    String string = context.getString(R.string.error_title);
                    Preconditions.checkExpression("getString(...)", string);
                    AlertDialog.Builder builder2 = builder.setTitle(string);
                    String message = str == null ? context.getString(R.string.error_message) : str;
                    Preconditions.checkExpression("getString(...)", message);
                    builder2.setMessage(message).setPositiveButton("OK", null).create().show();
                }
                return Unit.INSTANCE;
        }
    }


    /**
     * Runs event-store maintenance. Each branch does its work inside a transaction that ends in
     * finally, so any exception rolls back the changes before it propagates.
     */
    @Override
    public Object runDatabaseTask()
    {
        switch (this.kind)
        {
            case 19:
                // Kind 19 builds a metrics report from the dropped-event table, starting from an
                // empty builder. ResultCallback of kind 6 folds every row into droppedCounts and
                // the builder.
                EventStore eventStore = (EventStore) (MetricsSource) this.target;
                eventStore.getClass();
                int version = MetricsReport.version;

                MetricsReport.Builder contentsModel = new MetricsReport.Builder();

                contentsModel.first = null;
                contentsModel.second = new ArrayList();
                contentsModel.third = null;
                contentsModel.name = "";
                HashMap droppedCounts = new HashMap();
                SQLiteDatabase database = eventStore.getDatabase();
                database.beginTransaction();
                try {
                    MetricsReport report = (MetricsReport) EventStore.withCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new ResultCallback(eventStore, droppedCounts, contentsModel, 6));
                    // The transaction is marked successful only after withCursor returns, so the
                    // report is produced from a single consistent read.
                    database.setTransactionSuccessful();
                    return report;
                } finally {
                    database.endTransaction();
                }
            case 20:
                EventStore cleanupStore = (EventStore) (EventCleanup) this.target;
                // The cutoff is the current time minus the cleanup age. For example, at 1,000,000
                // ms with an age of 600,000 ms, events stamped before 400,000 ms are expired.
                long cutoff = cleanupStore.clock.getTime() - cleanupStore.config.eventCleanupAge;

                SQLiteDatabase writableDatabase = cleanupStore.getDatabase();
                writableDatabase.beginTransaction();
                int delete;
                try {
                    String[] args = {String.valueOf(cutoff)};
                    // Expired events are counted per transport name and recorded as
                    // MESSAGE_TOO_OLD drops before they are deleted, so the metrics report still
                    // accounts for them.
                    Cursor rawQuery = writableDatabase.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args);
                    try {
                        while (rawQuery.moveToNext()) {
                            int count = rawQuery.getInt(0);
                            String string = rawQuery.getString(1);
                            cleanupStore.recordDropped(count, DropReason.MESSAGE_TOO_OLD, string);
                        }
                    } finally {
                        rawQuery.close();
                    }
                    // The delete reuses the same argument array, so counting and deleting apply
                    // one cutoff inside one transaction. The number of deleted rows is returned,
                    // boxed as an Integer.
                    delete = writableDatabase.delete("events", "timestamp_ms < ?", args);
                    writableDatabase.setTransactionSuccessful();
                } finally {
                    writableDatabase.endTransaction();
                }
                return delete;
            case 21:
                EventStore eventStorage = (EventStore) ((MetricsUploader) this.target).store;
                SQLiteDatabase writableDatabase3 = eventStorage.getDatabase();
                writableDatabase3.beginTransaction();
                try {
                    // Kind 21 clears all dropped-event counts and stamps the upload time in one
                    // transaction, so the two statements take effect together or not at all. The
                    // time is a long, concatenated straight into the SQL.
                    writableDatabase3.compileStatement("DELETE FROM log_event_dropped").execute();
                    writableDatabase3.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStorage.clock.getTime()).execute();
                    writableDatabase3.setTransactionSuccessful();
                    return null;
                } finally {
                    writableDatabase3.endTransaction();
                }
            default:
                RescheduleTask rescheduleTask = (RescheduleTask) this.target;
                // The default kind loads every transport target inside a store transaction and
                // then schedules each one again. For a store with no targets it does nothing.
                for (TransportTarget transportTarget : (Iterable<TransportTarget>) ((EventStore) rescheduleTask.store).inTransaction(new TransportContextLoader(2))) {
                    rescheduleTask.scheduler.schedule(transportTarget, 1, false);
                }
                return null;
        }
    }

    /**
     * Kind 4 relays a button tap, kind 8 refreshes the list footer, kind 9 relays a token refresh,
     * and every other kind finishes a launch check.
     */
    @Override
    public Object invoke(Object value)
    {
        switch (this.kind)
        {
            case 4:
                Preconditions.checkParameter("it", (View) value);

                // A local broadcast reaches only receivers registered inside this app process,
                // which are listening for this action name.
                Intent intent = new Intent("RusfulNavigationContainerFragment.broadcastActionDidPushRusfulButton");
                Object owner = this.target;
                Context context = ((IconFragment) owner).getContext();
                Preconditions.checkNotNull(context);

                LocalBroadcastManager sender = LocalBroadcastManager.getInstance(context);
                sender.sendBroadcast(intent);
                return Unit.INSTANCE;
            case 8:
                Boolean bool = (Boolean) value;
                // Unboxing makes a null argument fail with NullPointerException, though the value
                // itself is not used.
                bool.booleanValue();
                ItemListFragment itemListFragment = (ItemListFragment) target;

                SignInClient signInClient = itemListFragment.viewModel;
                if (signInClient == null)
                {
                    Preconditions.throwUninitialized("model");
                    throw null;
                }

                LoadState state;
                // When loggedIn is true the footer state is ERROR. Otherwise INDICATOR is shown
                // only if page info exists and isLastPage is false: a non-last page gives
                // INDICATOR, while a last page or null page info gives NONE.
                if (signInClient.loggedIn)
                {
                    state = LoadState.ERROR;
                }
                else
                {
                    PageInfo n = (PageInfo) signInClient.host;
                    boolean showIndicator = n != null ? !n.isLastPage : false;
                    state = LoadState.INDICATOR;
                    if (!showIndicator)
                    {
                        state = LoadState.NONE;
                    }
                }

                ResultsAdapter resultsAdapter = itemListFragment.adapter;
                if (resultsAdapter != null)
                {
                    if (signInClient == null)
                    {
                        Preconditions.throwUninitialized("model");
                        throw null;
                    }

                    Object contentList = signInClient.apiClient;
                    Preconditions.checkParameter("contentList", contentList);

                    // The adapter takes the client's current content list and the computed footer
                    // state together, and one full notifyDataSetChanged redraws both.
                    resultsAdapter.items = contentList;
                    resultsAdapter.state = state;
                    resultsAdapter.notifyDataSetChanged();
                }
                return Unit.INSTANCE;
            case 9:
                boolean booleanValue = (Boolean) value;
                MelnoVelApplication melnoVelApplication = MelnoVelApplication.instance;
                // The token-update broadcast is sent only on true. A false result is silently
                // ignored.
                if (booleanValue)
                {
                    Intent intent2 = new Intent("MelnoVelApplication.broadcastActionDidUpdateApiTokenInEnterForeground");
                    Object application = this.target;
                    LocalBroadcastManager appSender = LocalBroadcastManager.getInstance((MelnoVelApplication) application);
                    appSender.sendBroadcast(intent2);
                }
                return Unit.INSTANCE;
            default:
                boolean booleanValue2 = (Boolean) value;
                Object model = this.target;
                LaunchModel launchModel = (LaunchModel) model;
                // True lets the launch flow continue. False shows the launch dialog, but only
                // while the model still holds an activity.
                if (booleanValue2)
                {
                    launchModel.proceed();
                }
                else
                {
                    LaunchActivity launchActivity = (LaunchActivity) launchModel.activity;
                    if (launchActivity != null)
                    {
                        launchActivity.showDialog(launchModel);
                    }
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Passes the system-bar top and bottom insets to the listener as padding amounts. Returning
     * CONSUMED stops the insets from being dispatched further down the view tree.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets)
    {
        Preconditions.checkParameter("v", view);
        Insets insetValues = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        Preconditions.checkExpression("getInsets(...)", insetValues);
        Object callback = this.target;
        ItemActionListener actionListener = (ItemActionListener) callback;
        actionListener.onItemAction(view, insetValues.top, insetValues.bottom);
        return WindowInsetsCompat.CONSUMED;
    }

    /**
     * Kind 11 receives the topic syncer and starts a sync only if e.m() is true, a topic operation
     * is queued and no sync is running. Every other kind passes the value straight to the
     * TopActivity function.
     */
    @Override
    public void onSuccess(Object value)
    {
        switch (this.kind) {
            case 11:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) target;
                TopicSyncer topicSyncer = (TopicSyncer) value;
                if (firebaseMessaging.e.m() && topicSyncer.store.peek() != null) {
                    boolean syncing;
                    // The syncing flag is read under the syncer's own monitor, so the value is
                    // visible across threads. The sync starts with a zero delay.
                    synchronized (topicSyncer) {
                        syncing = topicSyncer.syncing;
                    }
                    if (!syncing) {
                        topicSyncer.sync(0L);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Reading the static field makes sure TopActivity is initialised.
                int launchCode = TopActivity.launchCode;
                TopActivityFunction topActivityFunction = (TopActivityFunction) this.target;
                topActivityFunction.invoke(value);
                return;
        }
    }

    /**
     * Kind 6: the store picker's tab strategy. StoreTabsFragment gives each tab its own view once
     * the mediator is attached, so no tab is set up here.
     */
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position)
    {
    }

    /**
     * On success the shared ContentsModel is filled first and then TopActivity is started. On
     * failure an error dialog shows the given message, or a fixed Japanese default when the
     * message is null.
     */
    public void onLoginResult(Boolean bool, Object mallListArg, Object contentsArg, Object messageArg)
    {
        boolean booleanValue = bool.booleanValue();
        List list = (List) mallListArg;
        ContentsInfo contentsInfo = (ContentsInfo) contentsArg;
        String str = (String) messageArg;
        Preconditions.checkParameter("mallList", list);
        TutorialFragment accountFragment = (TutorialFragment) target;
        ForceDismissDialogFragment.hide(accountFragment.getActivity());
        if (booleanValue) {
            MelnoVelApplication melnoVelApplication = MelnoVelApplication.instance;
            Preconditions.checkNotNull(melnoVelApplication);
            ContentsModel contentsModel = melnoVelApplication.contentsModel;
            if (contentsModel == null) {
                Preconditions.throwUninitialized("contentsModel");
                throw null;
            }
            contentsModel.first = list;
            contentsModel.info = contentsInfo;
            int i = TopActivity.launchCode;
            Context context = accountFragment.getContext();
            Preconditions.checkNotNull(context);
            Intent intent = new Intent(context, TopActivity.class);
            // The InstallationStart extra is set to true for TopActivity's start.
            intent.putExtra("InstallationStart", true);
            accountFragment.startActivity(intent, null);
            Activity activity = accountFragment.getActivity();
            if (activity != null) {
                // Finishing the hosting activity after starting TopActivity removes it from the
                // back stack, so Back does not return to this screen.
                activity.finish();
                return;
            }
            return;
        } else {
            if (str == null) {
                str = "認証に失敗しました";
            }
            Context context = accountFragment.getContext();
            Preconditions.checkNotNull(context);
            DialogHolder builder = new DialogHolder(context);
            AlertParams params = (AlertParams) builder.data;
            params.title = "エラー";
            params.message = str;
            builder.setButton("OK", null);
            builder.buildDialog().show();
            return;
        }
    }

    /**
     * Commits keyboard-supplied content into the target edit text and returns true only when
     * performReceiveContent returns null.
     */
    public boolean commitContent(ActionCallback actionCallback, int flags, Bundle bundle)
    {
        int sdkInt = Build.VERSION.SDK_INT;
        // The permission is requested only on API 25 and above when bit 0 of flags is set. If the
        // request throws, the commit is abandoned with false before anything reaches the view.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                ((InputContentSource) actionCallback.payload).requestPermission();
            } catch (Exception unused) {
                return false;
            }
            Parcelable parcelable = (Parcelable) ((InputContentSource) actionCallback.payload).unwrap();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                // A non-null caller Bundle is copied before the input-content info is added, so
                // the caller's own Bundle is left unchanged.
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        InputContentSource inputContent = (InputContentSource) actionCallback.payload;
        ClipData clipData = new ClipData(inputContent.getDescription(), new ClipData.Item(inputContent.getContentUri()));
        ContentBuilder EmojiMetadata;
        // API 31 and above builds the payload through ActionCallback of kind 2, and older levels
        // use the legacy builder. Both carry the same clip, link URI, extras and source value 2.
        if (sdkInt >= 31)
        {
            EmojiMetadata = new ActionCallback(clipData, 2);
        }
        else
        {
            LegacyContentBuilder legacyBuilder = new LegacyContentBuilder();
            EmojiMetadata = legacyBuilder;
            legacyBuilder.clip = clipData;
            legacyBuilder.source = 2;
        }

        EmojiMetadata.setLinkUri(inputContent.getLinkUri());
        EmojiMetadata.setExtras(bundle);
        ContentPayload info = EmojiMetadata.build();
        Object view = this.target;
        ContentEditText editText = (ContentEditText) view;

        return ViewStateCompat.performReceiveContent(editText, info) == null;
    }
}
