/*
 * Routes many unrelated callbacks through one object whose type code and target pick the
 * behaviour. Network responses and errors become badge updates, counts or result callbacks. Hover
 * events schedule or cancel delayed menu tasks. Task callbacks release a latch. It also corrects
 * Reed-Solomon words in place over a Galois field target, maps log levels onto logger channels,
 * and starts or refreshes analytics sessions on a worker thread. The Context constructor wraps the
 * app-id preferences and clears them once, when the no-backup marker file is first created, so
 * each instance must be built with the target its caller's method expects.
 */
package app.messaging;

import compat.ViewStateCompat;

import analytics.MeasurementClient;
import analytics.Logger;
import analytics.SessionState;
import analytics.ServiceContext;
import analytics.EventSink;
import analytics.AppController;
import analytics.ViewPredicate;
import analytics.DelayedTask;
import analytics.Features;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.google.android.gms.internal.measurement.T2;
import com.google.android.gms.internal.measurement.U2_2;
import com.google.android.gms.internal.measurement.x3_2;
import compat.SwipeDismissBehavior;

import widget.Observer;

import api.ApiRequest;
import callbacks.ResultCallback;
import api.ResultListener;
import diagnostics.CallbackListener;
import tasks.TaskSuccessListener;
import tasks.TaskFailureListener;
import tasks.TaskCanceledListener;
import gesture.ClickListener;
import app.lottery.ui.VisibilityListener;
import app.lottery.ui.CampaignListView;
import app.lottery.ui.LotteryEventView;
import app.ui.binding.LoadingBinding;
import app.ui.TopActivityFunction;
import app.screens.ClickDispatcher;
import app.screens.ActionWrapper;
import auth.AuthResponseHandler;
import login.AuthCallback;
import menu.HandlerHolder;
import menu.MessageToken;
import menu.MessageCallback;
import menu.MessageEntry;
import results.StatusCallback;
import checks.Preconditions;
import format.AnalyticsLogger;
import storage.DrawableResolver;
import responses.ApiResponse;
import badge.BadgeRequest;
import badge.BadgeStatus;
import paging.PageInfo;
import requests.AuthRequest;
import auth.AuthResponse;
import install.TokenRequest;
import counts.PageResponse;
import notices.NoticeRequest;
import notices.NoticeResult;
import status.StatusRequest;
import model.ActionCallback;
import tabs.ContentFlag;
import component.BaseComponent;
import logging.LogChannel;
import reedsolomon.GaloisField;
import reedsolomon.GaloisPolynomial;
import reedsolomon.DecodingException;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;

/**
 * One dispatcher serves many callback interfaces. Each method casts target to the type it expects,
 * and type picks the branch in onResponse, onError and onVisibilityChanged. A target of the wrong class fails
 * with ClassCastException.
 */
public final class CallbackDispatcher implements ViewPredicate, ResultListener, CallbackListener, TaskSuccessListener, TaskFailureListener, TaskCanceledListener, ClickListener, VisibilityListener, Observer {
    /**
     * Selects the branch in onResponse and onError (7, 8, 9, 13, 14, 19, otherwise the default)
     * and in onVisibilityChanged (26, otherwise the default); the no-argument constructor fixes it
     * at 12 and the Context constructor at 0.
     */
    public final int type;

    /**
     * Final and cast afresh by every method, so one instance only ever serves the callbacks whose
     * target type matches what was passed in at construction.
     */
    public final Object target;

    /**
     * Nothing is checked here; a type or target that does not match the callback being invoked
     * shows up only when that callback runs.
     */
    public CallbackDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Returns true and slides the view fully out, transparent, only when the behaviour reports it
     * may be dismissed; otherwise the view is left exactly as it was.
     */
    @Override
    public boolean perform(View view) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
        boolean canDismiss = swipeDismissBehavior.canSwipeDismissView(view);
        boolean rtl = false;
        if (canDismiss) {
            WeakHashMap viewStates = ViewStateCompat.viewStates;
            // Layout direction 1 is right-to-left, which flips which edge the view leaves by.
            if (view.getLayoutDirection() == 1) {
                rtl = true;
            }
            // With width 300: direction 0 in left-to-right gives +300, direction 0 in
            // right-to-left gives -300, direction 1 in left-to-right gives -300; any other
            // direction always moves right.
            int direction = swipeDismissBehavior.c;
            // Slide out towards the side the swipe direction points to
            view.offsetLeftAndRight(direction == 0 && rtl || direction == 1 && !rtl ? -view.getWidth() : view.getWidth());
            view.setAlpha(0.0f);
            return true;
        }
        return false;
    }

    /**
     * Each branch casts the request to its concrete kind, guards the response with checkNotNull
     * before reading its body, and reports success to a target of the matching callback type.
     */
    @Override
    public void onResponse(ApiRequest request) {
        switch (this.type) {
            // Only flags that arrive true are written; a false field never clears a badge set
            // earlier. For example, timeline and coupon true set two entries and send one
            // broadcast.
            case 7: {
                ApiResponse response = ((BadgeRequest) request).response;
                Preconditions.checkNotNull(response);
                BadgeStatus badgeStatus = (BadgeStatus) response.body;
                AuthResponseHandler authResponseHandler = (AuthResponseHandler) this.target;
                boolean changed = false;
                if (badgeStatus.timeline) {
                    ((LinkedHashMap) authResponseHandler.badges).put(ContentFlag.TIMELINE, Boolean.TRUE);
                    changed = true;
                }
                if (badgeStatus.news) {
                    ((LinkedHashMap) authResponseHandler.badges).put(ContentFlag.NEWS, Boolean.TRUE);
                    changed = true;
                }
                if (badgeStatus.appNews) {
                    ((LinkedHashMap) authResponseHandler.badges).put(ContentFlag.APP_NEWS, Boolean.TRUE);
                    changed = true;
                }
                if (badgeStatus.event) {
                    ((LinkedHashMap) authResponseHandler.badges).put(ContentFlag.EVENT, Boolean.TRUE);
                    changed = true;
                }
                if (badgeStatus.coupon) {
                    ((LinkedHashMap) authResponseHandler.badges).put(ContentFlag.COUPON, Boolean.TRUE);
                    changed = true;
                }
                // A single broadcast covers any number of new flags, and none is sent when every
                // field is false, so listeners only wake on a real change.
                if (changed) {
                    LocalBroadcastManager.getInstance((Context) authResponseHandler.context).sendBroadcast(new Intent("BadgeModel.broadcastDidUpdateBadge"));
                }
                return;
            }
            case 8: {
                PageResponse pageResponse = ((TokenRequest) request).response;
                Preconditions.checkNotNull(pageResponse);
                PageInfo pageInfo = pageResponse.body;
                TopActivityFunction topActivityFunction = (TopActivityFunction) this.target;
                // A count is passed on only when the page is available and the count is positive:
                // available with 3 invokes with 3, while available with 0 or unavailable both
                // invoke with null.
                if (pageInfo.available) {
                    int count = pageInfo.count;
                    if (count > 0) {
                        topActivityFunction.invoke(Integer.valueOf(count));
                        return;
                    }
                }
                topActivityFunction.invoke(null);
                return;
            }
            // Same rule as case 8, for the status request and a click dispatcher target.
            case 9: {
                PageResponse pageResponse = ((StatusRequest) request).response;
                Preconditions.checkNotNull(pageResponse);
                PageInfo pageInfo = pageResponse.body;
                ClickDispatcher clickDispatcher = (ClickDispatcher) this.target;
                if (pageInfo.available) {
                    int count = pageInfo.count;
                    if (count > 0) {
                        clickDispatcher.invoke(Integer.valueOf(count));
                        return;
                    }
                }
                clickDispatcher.invoke(null);
                return;
            }
            // Success is reported without reading the request or its response at all.
            case 13:
                ((StatusCallback) this.target).onResult(Boolean.TRUE, null);
                return;
            case 14: {
                ApiResponse response = ((NoticeRequest) request).response;
                Preconditions.checkNotNull(response);
                NoticeResult noticeResult = (NoticeResult) response.body;
                ResultCallback resultCallback = (ResultCallback) this.target;
                // An empty content string is reported as success with a null result, so the
                // callback sees nothing to show rather than a blank notice.
                if (noticeResult.content.length() == 0) {
                    resultCallback.onResult(Boolean.TRUE, null);
                } else {
                    resultCallback.onResult(Boolean.TRUE, noticeResult);
                }
                return;
            }
            // The body is handed over with a null message, the success form of the pair that
            // onError fills the other way round.
            case 19: {
                AuthCallback authCallback = (AuthCallback) this.target;
                AuthResponse authResponse = ((AuthRequest) request).response;
                Preconditions.checkNotNull(authResponse);
                authCallback.onResult(authResponse.body, null);
                return;
            }
            // Every type not listed above lands here and follows the empty-content rule of case
            // 14, with a third null argument for the absent error text.
            default: {
                ApiResponse response = ((NoticeRequest) request).response;
                Preconditions.checkNotNull(response);
                NoticeResult noticeResult = (NoticeResult) response.body;
                ActionWrapper actionWrapper = (ActionWrapper) this.target;
                if (noticeResult.content.length() == 0) {
                    actionWrapper.invoke(Boolean.TRUE, null, null);
                } else {
                    actionWrapper.invoke(Boolean.TRUE, noticeResult, null);
                }
                return;
            }
        }
    }

    /**
     * The received code is copied unchanged into the receiver's result code; the data argument
     * does not change what is set.
     */
    @Override
    public void onResultReceived(int code, Serializable data) {
        if (code == 6 || code == 7 || code == 8) {
            Throwable error = (Throwable) data;
        }
        ((ProfileInstallReceiver) this.target).setResultCode(code);
    }

    /**
     * Removes only the callbacks posted with this token, which is how a delayed task scheduled by
     * onItemHoverEnter for the same item is cancelled.
     */
    @Override
    public void onItemHoverExit(MessageToken messageToken, MessageCallback messageCallback) {
        ((HandlerHolder) this.target).handler.removeCallbacksAndMessages(messageToken);
    }

    /**
     * Only an empty origin is accepted; any non-empty origin throws. The bundle is logged as an
     * "_err" event under origin "auto" stamped with the current wall-clock time.
     */
    @Override
    public void onEvent(String origin, Bundle bundle) {
        boolean empty = TextUtils.isEmpty(origin);
        MeasurementClient measurementClient = (MeasurementClient) this.target;
        if (!empty) {
            measurementClient.getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        ((AppController) measurementClient.host).clock.getClass();
        measurementClient.logInternal("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }

    /**
     * The latch from the no-argument constructor has count 1, so whichever of success, failure or
     * cancellation arrives first releases waiters; later count-downs leave it at zero.
     */
    @Override
    public void onCanceled() {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public void onFailure(Exception exception) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Mirrors the types of onResponse. Type 7 ignores errors, so existing badges stay. Types 8 and
     * 9 report a null count. The other types pass the response's message when a response exists
     * and null otherwise.
     */
    @Override
    public void onError(ApiRequest request, Exception exception) {
        switch (this.type) {
            case 7:
                return;
            case 8:
                ((TopActivityFunction) this.target).invoke(null);
                return;
            case 9:
                ((ClickDispatcher) this.target).invoke(null);
                return;
            // Unlike the success path for type 13, the error path does read the request, to pick
            // up any message it carries.
            case 13: {
                StatusCallback statusCallback = (StatusCallback) this.target;
                ActionCallback response = ((StatusRequest) request).response;
                statusCallback.onResult(Boolean.FALSE, response != null ? response.message() : null);
                return;
            }
            case 14:
                ((ResultCallback) this.target).onResult(Boolean.FALSE, null);
                return;
            case 19: {
                AuthCallback authCallback = (AuthCallback) this.target;
                ActionCallback response = ((AuthRequest) request).response;
                authCallback.onResult(null, response != null ? response.message() : null);
                return;
            }
            default: {
                ActionWrapper actionWrapper = (ActionWrapper) this.target;
                ActionCallback response = ((NoticeRequest) request).response;
                actionWrapper.invoke(Boolean.FALSE, null, response != null ? response.message() : null);
                return;
            }
        }
    }

    /**
     * Clears every pending callback on the handler, then finds the hovered token and posts a task
     * 200 ms later carrying the next entry. With entries A, B, C, hovering B carries C, and
     * hovering C carries null. An unknown token schedules nothing, but pending work is still
     * cleared.
     */
    @Override
    public void onItemHoverEnter(MessageToken messageToken, MessageCallback messageCallback) {
        HandlerHolder handlerHolder = (HandlerHolder) this.target;
        Handler handler = handlerHolder.handler;
        handler.removeCallbacksAndMessages(null);
        ArrayList entries = handlerHolder.entries;
        int size = entries.size();
        int index = 0;
        // The search compares tokens by reference, not by equals, and leaves index at -1 when no
        // entry holds this token.
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            }
            if (messageToken == ((MessageEntry) entries.get(index)).token) {
                break;
            }
            index++;
        }
        if (index == -1) {
            return;
        }
        index++;
        MessageEntry nextEntry = index < entries.size() ? (MessageEntry) entries.get(index) : null;
        DelayedTask delayedTask = new DelayedTask(this, nextEntry, messageCallback, messageToken, 4);
        // uptimeMillis is the clock Handler.postAtTime uses, so the 200 ms delay is unaffected by
        // wall-clock changes; tagging the post with the token lets hover exit remove it.
        long uptime = SystemClock.uptimeMillis() + 200L;
        handlerHolder.handler.postAtTime(delayedTask, messageToken, uptime);
    }

    @Override
    public void onSuccess(Object result) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Does nothing while loaded is false. Once loaded, the loading image's intrinsic size sets the
     * dimension ratio of one constraint before the root layout is shown, so the layout appears
     * already proportioned to the image.
     */
    @Override
    public void onVisibilityChanged(boolean loaded) {
        switch (this.type) {
            case 26:
                if (loaded) {
                    CampaignListView campaignListView = (CampaignListView) this.target;
                    LoadingBinding loadingBinding = campaignListView.binding;
                    if (loadingBinding == null) {
                        Preconditions.throwUninitialized("binding");
                        // If throwUninitialized were ever to return, throw null would still raise
                        // a NullPointerException, so execution never continues with a null
                        // binding.
                        throw null;
                    }
                    Drawable drawable = loadingBinding.loadingImage.getImageView().getDrawable();
                    int intrinsicHeight = drawable.getIntrinsicHeight();
                    int intrinsicWidth = drawable.getIntrinsicWidth();
                    LoadingBinding loadingBinding2 = campaignListView.binding;
                    if (loadingBinding2 == null) {
                        Preconditions.throwUninitialized("binding");
                        throw null;
                    }
                    ConstraintLayout constraintLayout = loadingBinding2.rootLayout;
                    ConstraintSet constraintSet = new ConstraintSet();
                    // Changes are made on a copy of the layout's current constraints and take
                    // effect only when applyTo runs on the same layout.
                    constraintSet.clone(constraintLayout);
                    String ratio = AnalyticsLogger.join(intrinsicHeight, intrinsicWidth, "w,", ":");
                    constraintSet.getConstraint(2131296680).layout.dimensionRatio = ratio;
                    constraintSet.applyTo(constraintLayout);
                    LoadingBinding loadingBinding3 = campaignListView.binding;
                    if (loadingBinding3 != null) {
                        // Visibility 0 is View.VISIBLE; it is set only after the new ratio is
                        // applied.
                        loadingBinding3.rootLayout.setVisibility(0);
                        return;
                    } else {
                        Preconditions.throwUninitialized("binding");
                        throw null;
                    }
                }
                return;
            // Same sequence as type 26, for a lottery event view and a different constraint id.
            default:
                if (loaded) {
                    LotteryEventView lotteryEventView = (LotteryEventView) this.target;
                    LoadingBinding loadingBinding4 = lotteryEventView.binding;
                    if (loadingBinding4 == null) {
                        Preconditions.throwUninitialized("binding");
                        throw null;
                    }
                    Drawable drawable2 = loadingBinding4.loadingImage.getImageView().getDrawable();
                    int intrinsicHeight2 = drawable2.getIntrinsicHeight();
                    int intrinsicWidth2 = drawable2.getIntrinsicWidth();
                    LoadingBinding loadingBinding5 = lotteryEventView.binding;
                    if (loadingBinding5 == null) {
                        Preconditions.throwUninitialized("binding");
                        throw null;
                    }
                    ConstraintLayout constraintLayout2 = loadingBinding5.rootLayout;
                    ConstraintSet constraintSet2 = new ConstraintSet();
                    constraintSet2.clone(constraintLayout2);
                    String ratio2 = AnalyticsLogger.join(intrinsicHeight2, intrinsicWidth2, "w,", ":");
                    constraintSet2.getConstraint(2131296705).layout.dimensionRatio = ratio2;
                    constraintSet2.applyTo(constraintLayout2);
                    LoadingBinding loadingBinding6 = lotteryEventView.binding;
                    if (loadingBinding6 != null) {
                        loadingBinding6.rootLayout.setVisibility(0);
                        return;
                    } else {
                        Preconditions.throwUninitialized("binding");
                        throw null;
                    }
                }
                return;
        }
    }

    // Reed-Solomon error correction of the received words in place, over the field held in target
    public void decode(int[] received, int twoS) throws DecodingException {
        // Leading zeros are stripped into a separate array used only for the syndromes;
        // corrections are still written into received at its original length. An empty array is
        // rejected.
        int[] coefficients = received;
        if (received.length == 0) {
            throw new IllegalArgumentException();
        }
        int length = received.length;
        // For example, 0, 0, 5, 7 becomes 5, 7, while an all-zero word such as 0, 0, 0 becomes the
        // single coefficient 0.
        if (length > 1 && received[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < length && received[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == length) {
                coefficients = new int[]{0};
            } else {
                int count = length - firstNonZero;
                coefficients = new int[count];
                System.arraycopy(received, firstNonZero, coefficients, 0, count);
            }
        }
        // One syndrome per evaluation point; twoS check symbols let the loop further down stop
        // once the remainder degree falls below twoS / 2.
        int[] syndromes = new int[twoS];
        boolean noError = true;
        GaloisField field = (GaloisField) this.target;
        for (int i = 0; i < twoS; i++) {
            // The i-th point is the field generator raised to generatorBase + i, read from the
            // exponent table.
            int point = field.expTable[field.generatorBase + i];
            int evaluation;
            // A zero point yields the constant term, a point of 1 yields the XOR of all
            // coefficients (their sum in characteristic 2), and other points use Horner's rule:
            // for a, b, c that is (a*x ^ b)*x ^ c.
            if (point == 0) {
                evaluation = coefficients[coefficients.length - 1];
            } else if (point == 1) {
                evaluation = 0;
                for (int coefficient : coefficients) {
                    GaloisField defaultField = GaloisField.DEFAULT_FIELD;
                    evaluation ^= coefficient;
                }
            } else {
                evaluation = coefficients[0];
                for (int k = 1; k < coefficients.length; k++) {
                    evaluation = field.multiply(point, evaluation) ^ coefficients[k];
                }
            }
            // Written in reverse so index 0 holds the highest-degree term, the same order the
            // Horner loop treats coefficients in.
            syndromes[(twoS - 1) - i] = evaluation;
            if (evaluation != 0) {
                noError = false;
            }
        }
        // All syndromes zero means the word is already valid and received is left untouched.
        if (noError) {
            return;
        }
        // Runs the extended Euclidean algorithm on x^twoS and the syndrome polynomial; the swap
        // makes rLast the one of higher degree before dividing.
        GaloisPolynomial rLast = new GaloisPolynomial(field, syndromes);
        GaloisPolynomial r = field.buildMonomial(twoS, 1);
        if (r.getDegree() >= rLast.getDegree()) {
            GaloisPolynomial swap = r;
            r = rLast;
            rLast = swap;
        }
        GaloisPolynomial zero = field.zero;
        GaloisPolynomial t = field.one;
        GaloisPolynomial tLast = zero;
        // t accumulates the coefficient that becomes the error locator and r the remainder that
        // becomes the error evaluator; stopping below degree twoS / 2 bounds the correctable
        // errors at twoS / 2.
        while (r.getDegree() >= twoS / 2) {
            if (r.isZero()) {
                throw new DecodingException("r_{i-1} was zero");
            }
            int denominatorLeadingTermInverse = field.inverse(r.getCoefficient(r.getDegree()));
            GaloisPolynomial quotient = zero;
            // Long division: each pass cancels rLast's leading term with a scaled shift of r,
            // adding that monomial to the quotient; addition and subtraction coincide in this
            // field.
            while (rLast.getDegree() >= r.getDegree() && !rLast.isZero()) {
                int degreeDiff = rLast.getDegree() - r.getDegree();
                int scale = field.multiply(rLast.getCoefficient(rLast.getDegree()), denominatorLeadingTermInverse);
                quotient = quotient.addOrSubtract(field.buildMonomial(degreeDiff, scale));
                rLast = rLast.addOrSubtract(r.multiplyByMonomial(degreeDiff, scale));
            }
            GaloisPolynomial newT = quotient.multiply(t).addOrSubtract(tLast);
            // Division must leave a remainder of lower degree than the divisor, so failure here is
            // an internal inconsistency rather than an undecodable word.
            if (rLast.getDegree() >= r.getDegree()) {
                throw new IllegalStateException("Division algorithm failed to reduce polynomial?");
            }
            GaloisPolynomial swap = rLast;
            rLast = r;
            r = swap;
            tLast = t;
            t = newT;
        }
        // Both polynomials are scaled so the locator's constant term becomes 1; a zero constant
        // term cannot be scaled, so the word is reported as undecodable.
        int sigmaTildeAtZero = t.getCoefficient(0);
        if (sigmaTildeAtZero == 0) {
            throw new DecodingException("sigmaTilde(0) was zero");
        }
        GaloisPolynomial[] sigmaOmega = new GaloisPolynomial[2];
        int inverse = field.inverse(sigmaTildeAtZero);
        sigmaOmega[0] = t.multiplyByScalar(inverse);
        sigmaOmega[1] = r.multiplyByScalar(inverse);
        GaloisPolynomial errorLocator = sigmaOmega[0];
        GaloisPolynomial errorEvaluator = sigmaOmega[1];
        // The locator degree is taken as the number of errors. For degree 1 the location is the x
        // coefficient directly; otherwise every nonzero field element is tried as a root, and each
        // root's inverse is an error location.
        int numErrors = errorLocator.getDegree();
        int[] errorLocations;
        if (numErrors == 1) {
            errorLocations = new int[]{errorLocator.getCoefficient(1)};
        } else {
            errorLocations = new int[numErrors];
            int found = 0;
            for (int i = 1; i < field.size && found < numErrors; i++) {
                if (errorLocator.evaluateAt(i) == 0) {
                    errorLocations[found] = field.inverse(i);
                    found++;
                }
            }
            // Fewer roots than the degree means more errors than the code can fix, so decoding
            // fails instead of applying a partial correction.
            if (found != numErrors) {
                throw new DecodingException("Error locator degree does not match number of roots");
            }
        }
        int locationCount = errorLocations.length;
        int[] errorMagnitudes = new int[locationCount];
        // Forney's formula: the magnitude is the evaluator at the inverse location divided by the
        // product, over the other locations, of one plus their ratio to this location, with an
        // extra inverse-location factor when generatorBase is nonzero.
        for (int i = 0; i < locationCount; i++) {
            int xiInverse = field.inverse(errorLocations[i]);
            int denominator = 1;
            for (int other = 0; other < locationCount; other++) {
                if (i != other) {
                    int term = field.multiply(errorLocations[other], xiInverse);
                    // 1 + term in a field of characteristic 2
                    denominator = field.multiply(denominator, (term & 1) == 0 ? term | 1 : term & ~1);
                }
            }
            int magnitude = errorMagnitudes[i] = field.multiply(errorEvaluator.evaluateAt(xiInverse), field.inverse(denominator));
            if (field.generatorBase != 0) {
                errorMagnitudes[i] = field.multiply(magnitude, xiInverse);
            }
        }
        for (int i = 0; i < errorLocations.length; i++) {
            int lastIndex = received.length - 1;
            int location = errorLocations[i];
            if (location == 0) {
                throw new IllegalArgumentException();
            }
            // The location's logarithm counts from the end of the word, so with length 10 and a
            // location of generator squared, position 9 - 2 = 7 is corrected. Location 0 has no
            // logarithm, and a logarithm past the start is rejected.
            int position = lastIndex - field.logTable[location];
            if (position < 0) {
                throw new DecodingException("Bad error location");
            }
            // XOR adds the magnitude in characteristic 2, restoring the original symbol.
            received[position] ^= errorMagnitudes[i];
        }
    }

    public void notifyFragments() {
        ((androidx.fragment.app.A_2) this.target).z.R();
    }

    /**
     * Must run on the worker thread. A timed-out session only sets the new-session flag, unless
     * this process is in the foreground (importance 100), in which case a foreground session
     * starts now; otherwise the flag waits for maybeStartSession.
     */
    public void checkForegroundSession() {
        ServiceContext serviceContext = (ServiceContext) this.target;
        serviceContext.checkOnWorkerThread();
        AppController appController = (AppController) serviceContext.host;
        SessionState sessionState = appController.sessionState;
        AppController.checkInitialized(sessionState);
        appController.clock.getClass();
        if (sessionState.isSessionTimedOut(System.currentTimeMillis())) {
            SessionState sessionState2 = appController.sessionState;
            AppController.checkInitialized(sessionState2);
            sessionState2.startNewSession.set(true);
            ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(info);
            if (info.importance == 100) {
                Logger logger = appController.logger;
                AppController.checkLogger(logger);
                logger.verbose.log("Detected application was in foreground");
                appController.clock.getClass();
                startSession(false, System.currentTimeMillis());
            }
        }
    }

    /**
     * Level 1 maps to debug, 2 to the error channels, 4 to verbose, 5 to the warning channels, and
     * any other level, 3 included, to info. Within error and warning, serviceSide wins, then a
     * non-external call goes to the internal channel: level 5 with serviceSide false and external
     * true logs as a plain warning.
     */
    public void log(int level, String message, List args, boolean serviceSide, boolean external) {
        int index = level - 1;
        BaseComponent component = (EventSink) this.target;
        LogChannel channel;
        if (index != 0) {
            if (index != 1) {
                if (index != 3) {
                    if (index != 4) {
                        Logger logger = ((AppController) component.host).logger;
                        AppController.checkLogger(logger);
                        channel = logger.info;
                    } else if (serviceSide) {
                        Logger logger = ((AppController) component.host).logger;
                        AppController.checkLogger(logger);
                        channel = logger.warningServiceSide;
                    } else if (!external) {
                        Logger logger = ((AppController) component.host).logger;
                        AppController.checkLogger(logger);
                        channel = logger.warningInternal;
                    } else {
                        Logger logger = ((AppController) component.host).logger;
                        AppController.checkLogger(logger);
                        channel = logger.warning;
                    }
                } else {
                    Logger logger = ((AppController) component.host).logger;
                    AppController.checkLogger(logger);
                    channel = logger.verbose;
                }
            } else if (serviceSide) {
                Logger logger = ((AppController) component.host).logger;
                AppController.checkLogger(logger);
                channel = logger.errorServiceSide;
            } else if (!external) {
                Logger logger = ((AppController) component.host).logger;
                AppController.checkLogger(logger);
                channel = logger.errorInternal;
            } else {
                Logger logger = ((AppController) component.host).logger;
                AppController.checkLogger(logger);
                channel = logger.error;
            }
        } else {
            Logger logger = ((AppController) component.host).logger;
            AppController.checkLogger(logger);
            channel = logger.debug;
        }
        // One to three arguments use the matching overload, the two-argument one taking the
        // message last; zero or more than three arguments log the message alone and drop the
        // arguments.
        int size = args.size();
        if (size == 1) {
            channel.logWithArg(message, args.get(0));
        } else if (size == 2) {
            channel.logWithTwoArgs(args.get(0), args.get(1), message);
        } else if (size == 3) {
            channel.logWithThreeArgs(message, args.get(0), args.get(1), args.get(2));
        } else {
            channel.log(message);
        }
    }

    /**
     * Requires the worker thread and a started context. A timeout sets the new-session flag and,
     * when the reset feature is on, resets the tracker. The start time is always stored, and a
     * session starts whenever the flag is set, including one left by checkForegroundSession.
     */
    public void maybeStartSession(boolean inBackground, long time) {
        ServiceContext serviceContext = (ServiceContext) this.target;
        serviceContext.checkOnWorkerThread();
        serviceContext.checkStarted();
        AppController appController = (AppController) serviceContext.host;
        SessionState sessionState = appController.sessionState;
        AppController.checkInitialized(sessionState);
        if (sessionState.isSessionTimedOut(time)) {
            SessionState sessionState2 = appController.sessionState;
            AppController.checkInitialized(sessionState2);
            sessionState2.startNewSession.set(true);
            x3_2.b();
            if (appController.config.isFeatureEnabled(null, Features.SESSION_RESET)) {
                appController.getTracker().reset();
            }
        }
        SessionState sessionState3 = appController.sessionState;
        AppController.checkInitialized(sessionState3);
        sessionState3.sessionStartTime.set(time);
        SessionState sessionState4 = appController.sessionState;
        AppController.checkInitialized(sessionState4);
        if (sessionState4.startNewSession.get()) {
            startSession(inBackground, time);
        }
    }

    /**
     * Does nothing when the controller is disabled. The session id is the start time in whole
     * seconds, so 12,345 ms gives 12; it is set as the "_sid" property and sent with the "_s"
     * event, and "_aib" is added only for a background start with that feature on.
     */
    public void startSession(boolean inBackground, long time) {
        ServiceContext serviceContext = (ServiceContext) this.target;
        serviceContext.checkOnWorkerThread();
        AppController appController = (AppController) serviceContext.host;
        if (appController.isEnabled()) {
            SessionState sessionState = appController.sessionState;
            AppController.checkInitialized(sessionState);
            sessionState.sessionStartTime.set(time);
            appController.clock.getClass();
            // Elapsed realtime feeds only the log line; the session itself is keyed on the
            // wall-clock time passed in.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Logger logger = appController.logger;
            AppController.checkLogger(logger);
            logger.verbose.logWithArg("Session started, time", Long.valueOf(elapsedRealtime));
            long sessionId = time / 1000L;
            MeasurementClient measurementClient = appController.client;
            AppController.checkClient(measurementClient);
            measurementClient.setProperty(time, Long.valueOf(sessionId), "auto", "_sid");
            SessionState sessionState2 = appController.sessionState;
            AppController.checkInitialized(sessionState2);
            // Clearing the flag here stops maybeStartSession from starting another session until a
            // later timeout sets it again.
            sessionState2.startNewSession.set(false);
            Bundle bundle = new Bundle();
            bundle.putLong("_sid", sessionId);
            if (appController.config.isFeatureEnabled(null, Features.SESSION_BACKGROUND) && inBackground) {
                bundle.putLong("_aib", 1L);
            }
            MeasurementClient measurementClient2 = appController.client;
            AppController.checkClient(measurementClient2);
            measurementClient2.logEvent(time, bundle, "auto", "_s");
            ((U2_2) T2.j.i.a()).getClass();
            if (appController.config.isFeatureEnabled(null, Features.SESSION_EXTRA)) {
                SessionState sessionState3 = appController.sessionState;
                AppController.checkInitialized(sessionState3);
                String extra = sessionState3.sessionExtra.get();
                // The "_ssr" event is sent only when a non-empty extra value is stored and its
                // feature is on.
                if (!TextUtils.isEmpty(extra)) {
                    Bundle extraBundle = new Bundle();
                    extraBundle.putString("_ffr", extra);
                    MeasurementClient measurementClient3 = appController.client;
                    AppController.checkClient(measurementClient3);
                    measurementClient3.logEvent(time, extraBundle, "auto", "_ssr");
                }
            }
        }
    }

    public Logger getLogger() {
        // The target must be a Service; the controller is looked up for it and its logger is
        // checked before being returned.
        Logger logger = AppController.getInstance((Service) this.target, null, null).logger;
        AppController.checkLogger(logger);
        return logger;
    }

    /**
     * Pairs with the three task listeners: the single count lets one task outcome release a
     * waiting thread.
     */
    public CallbackDispatcher() {
        this.type = 12;
        this.target = new CountDownLatch(1);
    }

    /**
     * Opens the app-id preferences in private mode (0). The marker lives in the no-backup
     * directory, so a missing marker means this install has not run here yet, and preferences
     * possibly restored from a backup are wiped once. If createNewFile returns false or throws,
     * nothing is cleared and construction still succeeds.
     */
    public CallbackDispatcher(Context context) {
        this.type = 0;
        this.target = context.getSharedPreferences("com.google.android.gms.appid", 0);
        File directory = DrawableResolver.getNoBackupDir(context);
        File marker = new File(directory, "com.google.android.gms.appid-no-backup");
        if (!marker.exists()) {
            try {
                // Preferences restored from a backup are cleared on first run
                if (marker.createNewFile()) {
                    boolean empty;
                    // Each read and the clear lock this object, and commit writes synchronously,
                    // so the wipe is finished before the constructor returns.
                    synchronized (this) {
                        empty = ((SharedPreferences) this.target).getAll().isEmpty();
                    }
                    if (!empty) {
                        synchronized (this) {
                            ((SharedPreferences) this.target).edit().clear().commit();
                        }
                    }
                }
            } catch (IOException exception) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    exception.getMessage();
                }
            }
        }
    }
}
