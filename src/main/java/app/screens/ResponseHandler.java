/*
 * Receives the results of two API calls made for the settings screen and turns each into the next
 * screen: kind 0 handles a shop list, and any other kind handles a profile. Every callback first
 * hides ForceDismissDialogFragment. A shop list is flattened into CheckoutState parcelables for a
 * pushed ShopListFragment. A profile becomes a DeliveryInfo argument for a pushed
 * CustomerInfoFragment. Errors of either kind show the same alert with an OK button.
 */
package app.screens;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import api.ApiRequest;
import api.ResultListener;
import app.messaging.ContentsModel;
import app.parcel.CheckoutState;
import app.parcel.DeliveryInfo;
import app.parcel.Label;
import app.parcel.NamedCount;
import app.profile.Gender;
import app.profile.ProfileResult;
import app.shop.Shop;
import app.shop.ShopGroupData;
import app.shop.ShopListResult;
import app.shopdata.ShopData;
import checks.Preconditions;
import kotlin.collections.CollectionsKt;
import navigation.FragmentUtils;
import responses.ApiResponse;

import java.util.ArrayList;
import java.util.List;

public final class ResponseHandler implements ResultListener {
    /**
     * 0 expects a ShopListResult and any other value a ProfileResult; the cast in onResponse fails
     * if kind and result disagree.
     */
    public final int kind;
    public final SettingsFragment fragment;

    public ResponseHandler(SettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(ApiRequest result) {
        switch (this.kind) {
            case 0: {
                ShopListResult shopResult = (ShopListResult) result;
                SettingsFragment settingsFragment = this.fragment;
                ForceDismissDialogFragment.hide(settingsFragment.getActivity());
                ShopData data = shopResult.data;
                Preconditions.checkNotNull(data);
                // The group lists from all map values are concatenated in the map's iteration
                // order into a single list.
                Iterable groups = data.groups.values();
                ArrayList shopGroups = new ArrayList<>();
                for (List group : (Iterable<List>) groups) {
                    CollectionsKt.addAll(shopGroups, group);
                }

                // collectionSizeOrDefault returns the list's size here, used only as the initial
                // capacity.
                ArrayList checkoutStates = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shopGroups, 10));
                int groupCount = shopGroups.size();
                for (int index = 0; index < groupCount; index++) {
                    // Each group becomes one CheckoutState: its name becomes a Label store, and
                    // each shop becomes a NamedCount of name and count, in list order. A group
                    // with no shops gets an empty items list.
                    ShopGroupData it = (ShopGroupData) shopGroups.get(index);
                    Label label = new Label(it.name);
                    ArrayList shops = it.shops;
                    ArrayList namedCounts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shops, 10));
                    int shopCount = shops.size();
                    for (int shopIndex = 0; shopIndex < shopCount; shopIndex++) {
                        Shop shop = (Shop) shops.get(shopIndex);
                        namedCounts.add(new NamedCount(shop.name, shop.count));
                    }

                    ArrayList items = new ArrayList<>(namedCounts);
                    CheckoutState state = new CheckoutState();
                    state.store = label;
                    state.items = items;
                    checkoutStates.add(state);
                }

                ShopListFragment shopListFragment = new ShopListFragment();
                Bundle bundle = new Bundle();
                // Passed as an array under "shops"; an empty result still pushes the list screen
                // with an empty array.
                bundle.putParcelableArray("shops", (Parcelable[]) checkoutStates.toArray(new CheckoutState[0]));
                shopListFragment.setArguments(bundle);
                ContainerFragment navigator = FragmentUtils.findContainer(settingsFragment);
                // If the fragment has no container, the built screen is discarded without
                // navigating.
                if (navigator != null) {
                    navigator.pushFragment(shopListFragment);
                }
                break;
            }
            default: {
                ProfileResult profileResult = (ProfileResult) result;
                SettingsFragment settingsFragment = this.fragment;

                ForceDismissDialogFragment.hide(settingsFragment.getActivity());
                ApiResponse resp = profileResult.response;
                Preconditions.checkNotNull(resp);
                ContentsModel contentModel = (ContentsModel) resp.body;
                // The profile body reuses ContentsModel slots: genderButton holds the gender code,
                // birthButton the zip, lastNameEdit the birth string and firstNameEdit the memo.
                Number genderValue = (Integer) contentModel.genderButton;
                Gender g = null;
                // Code 0 maps to MALE and code 1 to FEMALE. A null code or any other code, such as
                // 2, leaves the gender null.
                if (genderValue != null) {
                    int a = genderValue.intValue();
                    Gender candidate = Gender.MALE;
                    if (a != 0) {
                        candidate = Gender.FEMALE;
                        if (a == 1) {
                            g = candidate;
                        }
                    } else {
                        g = candidate;
                    }
                }

                String zip = (String) contentModel.birthButton;
                // A missing zip, birth date or memo becomes "", so the length checks in
                // ProfileEditFragment.onCreate never see null and DeliveryInfo gets its memo.
                String zipText = zip == null ? "" : zip;
                String birth = (String) contentModel.lastNameEdit;
                String birthText = birth != null ? birth : "";
                String memo = (String) contentModel.firstNameEdit;
                DeliveryInfo profile = new DeliveryInfo(g, zipText, birthText, memo != null ? memo : "");
                Bundle profileInfo = new Bundle();
                // Stored under "profileInfo", the key that ProfileEditFragment.onCreate reads from
                // its arguments.
                profileInfo.putParcelable("profileInfo", profile);
                CustomerInfoFragment customerInfo = new CustomerInfoFragment();
                customerInfo.setArguments(profileInfo);
                ContainerFragment navigator = FragmentUtils.findContainer(settingsFragment);
                if (navigator != null) {
                    navigator.pushFragment(customerInfo);
                }
                break;
            }
        }

    }

    @Override
    public final void onError(ApiRequest result, Exception err) {
        switch (this.kind) {
            case 0: {
                ShopListResult shopResult = (ShopListResult) result;
                SettingsFragment settingsFragment = this.fragment;

                ForceDismissDialogFragment.hide(settingsFragment.getActivity());
                Context context = settingsFragment.getContext();
                // getContext is null once the fragment is detached, and then this check fails
                // instead of showing the alert.
                Preconditions.checkNotNull(context);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                String title = context.getString(2131755255);
                Preconditions.checkNotNullExpressionValue("getString(...)", title);

                String message = context.getString(2131755254);
                Preconditions.checkNotNullExpressionValue("getString(...)", message);

                // The OK button has a null listener, so pressing it only closes the alert.
                AlertDialog alert = builder
                        .setTitle(title).setMessage(message).setPositiveButton(
                                "OK",
                                null
                        ).create();
                alert.show();
                break;
            }
            // The profile error path hides the dialog and shows the same title, message and OK
            // button as the shop list path.
            default: {
                ProfileResult profileResult = (ProfileResult) result;
                SettingsFragment settingsFragment = this.fragment;

                ForceDismissDialogFragment.hide(settingsFragment.getActivity());
                Context context = settingsFragment.getContext();
                Preconditions.checkNotNull(context);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                String title = context.getString(2131755255);
                Preconditions.checkNotNullExpressionValue("getString(...)", title);

                String message = context.getString(2131755254);
                Preconditions.checkNotNullExpressionValue("getString(...)", message);

                AlertDialog alert = builder
                        .setTitle(title).setMessage(message).setPositiveButton(
                                "OK",
                                null
                        ).create();
                alert.show();
                break;
            }
        }

    }
}
