/*
 * Shows a list of shops in a RecyclerView under a title bar. onCreate builds the
 * AuthResponseHandler model from two sources: the application-wide contents, as one Label per
 * ShopEntry name, and the CheckoutState array passed in the "shops" argument. onCreateView needs
 * that model to build the ShopAdapter. The view binding lives from onCreateView until
 * onDestroyView. setNeedsRefresh rebuilds the labels from the current contents, swaps in a fresh
 * adapter when a view exists, and logs a screen view.
 */
package app.screens;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import views.ViewUtils;
import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melnovel.app.official.model.MelnoVelApplication;
import com.melnovel.app.official.view.TitleBarCustomView;

import analytics.AnalyticsLogger;
import auth.AuthResponseHandler;
import app.home.ShopAdapter;
import app.lottery.ui.InterceptFrameLayout;
import app.messaging.ContentsModel;
import app.parcel.CheckoutState;
import app.parcel.Label;
import app.ui.binding.RecyclerBinding;
import checks.Preconditions;
import insets.InsetsAction;
import kotlin.collections.CollectionsKt;
import shops.ShopEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class ShopListFragment extends TitleBarBaseFragment {
    /**
     * Non-null only between onCreateView and onDestroyView; setNeedsRefresh checks it before
     * touching the list.
     */
    public RecyclerBinding binding;
    /**
     * Assigned at the end of onCreate; onCreateView and setNeedsRefresh throw if it is still
     * unset.
     */
    public AuthResponseHandler model;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view;
        Context context;
        Preconditions.requireParameter("inflater", inflater);
        View inflate = inflater.inflate(2131492929, container, false);
        // i tracks the ID being looked up, so the exception at the end names the missing view.
        int i = 2131296483;
        RecyclerView recyclerView = (RecyclerView) ViewUtils.findChild(inflate, 2131296483);
        if (recyclerView != null) {
            i = 2131297014;
            // The title bar is only checked for presence; it is not kept in the binding.
            if (((TitleBarCustomView) ViewUtils.findChild(inflate, 2131297014)) != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                this.binding = new RecyclerBinding(constraintLayout, recyclerView);
                Preconditions.requireExpression("getRoot(...)", constraintLayout);
                // The view returned to the framework is this wrapper, while the binding keeps
                // pointing at the inner root.
                InterceptFrameLayout interceptFrameLayoutWrapWithTouchInterceptor = wrapWithTouchInterceptor(constraintLayout);
                AuthResponseHandler model = this.model;
                if (model != null) {
                    ShopAdapter shopAdapter = new ShopAdapter(model);
                    // The adapter gets this fragment as its store.
                    shopAdapter.store = this;
                    recyclerView.setAdapter(shopAdapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
                    NoSpacingItemDecoration noSpacingItemDecoration = new NoSpacingItemDecoration(getContext());
                    context = getContext();
                    Preconditions.requireNonNull(context);
                    // Both the context and the divider drawable have to resolve, or the
                    // requireNonNull checks fail before the decoration is added.
                    Drawable drawable = ContextCompat.getDrawable(context, 2131231049);
                    Preconditions.requireNonNull(drawable);
                    noSpacingItemDecoration.setDrawable(drawable);
                    recyclerView.addItemDecoration(noSpacingItemDecoration);
                    return interceptFrameLayoutWrapWithTouchInterceptor;
                }
                // Reached only when onCreate did not assign the model.
                Preconditions.throwUninitialized("model");
                throw null;
            }
        }
        view = inflate;
        String string = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(string);
    }

    @Override
    public void onDestroyView() {
        // Clearing the binding drops this fragment's reference to the old views and makes
        // setNeedsRefresh skip the adapter swap while no view exists.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Preconditions.requireParameter("view", view);
        super.onViewCreated(view, bundle);
        RecyclerBinding recyclerBinding = this.binding;
        // onCreateView sets the binding before it returns, so this fails only if that did not
        // complete.
        Preconditions.requireNonNull(recyclerBinding);
        View rootView = recyclerBinding.containerLayout;
        Preconditions.requireExpression("getRoot(...)", rootView);
        InsetsAction actionCallback = new InsetsAction(2, this);
        // The layout listener carrying InsetsAction is registered only on API 35 and above; lower
        // levels get no such callback here.
        if (Build.VERSION.SDK_INT >= 35) {
            LayoutCallback viewCallbackRegistry = new LayoutCallback(rootView, 1, actionCallback);
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(viewCallbackRegistry);
        }
    }

    @Override
    public void setNeedsRefresh(boolean value) {
        // false skips the rebuild but still logs the screen view below.
        if (value) {
            AuthResponseHandler model = this.model;
            if (model == null) {
                Preconditions.throwUninitialized("model");
                throw null;
            }
            MelnoVelApplication melnoVelApplication = MelnoVelApplication.instance;
            Preconditions.requireNonNull(melnoVelApplication);
            ContentsModel contentsModel = melnoVelApplication.contentsModel;
            if (contentsModel == null) {
                Preconditions.throwUninitialized("contentsModel");
                throw null;
            }
            Iterable iterable = (List) contentsModel.content;
            // Presizes the list to the collection's size, or to 10 when the iterable is not a
            // Collection.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                arrayList.add(new Label(((ShopEntry) it.next()).name));
            }
            // Only the labels are refreshed; the checkout states read in onCreate stay as they
            // were.
            model.storeLabels = arrayList;
            RecyclerBinding recyclerBinding = this.binding;
            if (recyclerBinding != null) {
                // A new adapter built from the updated model makes the list rebind from scratch
                // instead of relying on a change notification.
                ShopAdapter shopAdapter = new ShopAdapter(model);
                shopAdapter.store = this;
                recyclerBinding.recyclerView.setAdapter(shopAdapter);
            }
        }
        FragmentActivity activityHostL = getActivity();
        // Logging is skipped while the fragment is detached from an activity.
        if (activityHostL != null) {
            FirebaseAnalytics firebaseAnalyticsInstance = FirebaseAnalytics.getInstance(activityHostL);
            AnalyticsLogger.logEvent(firebaseAnalyticsInstance, "getInstance(...)", "screen_name", "よく利用する店舗／ショップ", "screen_view");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MelnoVelApplication melnoVelApplication = MelnoVelApplication.instance;
        Preconditions.requireNonNull(melnoVelApplication);
        ContentsModel contentsModel = melnoVelApplication.contentsModel;
        if (contentsModel == null) {
            Preconditions.throwUninitialized("contentsModel");
            throw null;
        }
        Iterable iterable = (List) contentsModel.content;
        // Same label building as in setNeedsRefresh: one Label per ShopEntry name, in content
        // order.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(new Label(((ShopEntry) it.next()).name));
        }
        Bundle bundle = getArguments();
        // The fragment has to be created with arguments; without them this check fails.
        Preconditions.requireNonNull(bundle);
        // Filled by one of three paths: the manual copy below API 33, the typed getParcelableArray
        // on API 33 and above, or the manual copy again when that typed call throws on API 33
        // exactly.
        Object[] checkoutStateArr = null;
        // An element that is not a CheckoutState leaves the array unset, so the null check below fails.
        readShops:
        {
            if (Build.VERSION.SDK_INT < 33) {
                ArrayList arrayList2 = new ArrayList();
                Parcelable[] parcelableArray = bundle.getParcelableArray("shops");
                // A missing "shops" entry is not an error on this path; it produces an empty
                // array.
                if (parcelableArray != null) {
                    int i = 0;
                    while (i < parcelableArray.length) {
                        try {
                            Parcelable parcelable = parcelableArray[i];
                            CheckoutState checkoutState = parcelable instanceof CheckoutState ? (CheckoutState) parcelable : null;
                            if (checkoutState == null) {
                                break readShops;
                            }
                            arrayList2.add(checkoutState);
                            i++;
                        } catch (ArrayIndexOutOfBoundsException e) {
                            throw new NoSuchElementException(e.getMessage());
                        }
                    }
                }
                checkoutStateArr = arrayList2.toArray(new CheckoutState[0]);
            } else {
                try {
                    // On an exception only API 33 retries with the manual copy, and an exception
                    // during that retry leaves the array null.
                    checkoutStateArr = bundle.getParcelableArray("shops", CheckoutState.class);
                } catch (Exception unused) {
                    if (Build.VERSION.SDK_INT == 33) {
                        try {
                            ArrayList arrayList3 = new ArrayList();
                            Parcelable[] parcelableArray2 = bundle.getParcelableArray("shops");
                            if (parcelableArray2 != null) {
                                int i2 = 0;
                                while (i2 < parcelableArray2.length) {
                                    try {
                                        Parcelable parcelable2 = parcelableArray2[i2];
                                        CheckoutState checkoutState2 = parcelable2 instanceof CheckoutState ? (CheckoutState) parcelable2 : null;
                                        if (checkoutState2 == null) {
                                            break readShops;
                                        }
                                        arrayList3.add(checkoutState2);
                                        i2++;
                                    } catch (ArrayIndexOutOfBoundsException e2) {
                                        throw new NoSuchElementException(e2.getMessage());
                                    }
                                }
                            }
                            checkoutStateArr = arrayList3.toArray(new CheckoutState[0]);
                        } catch (Exception unused2) {
                        }
                    }
                }
            }
        }
        // Fails when no path produced an array, for example when an element has another type or
        // the typed read throws on API 34 or later.
        Preconditions.requireNonNull(checkoutStateArr);
        // Arrays.asList gives a fixed-size view, so it is copied into a growable ArrayList before
        // being handed to the model with the labels.
        ArrayList arrayList4 = new ArrayList(Arrays.asList(checkoutStateArr));
        this.model = new AuthResponseHandler(arrayList, arrayList4);
    }
}
