/*
 * Handles two callbacks for the settings screen, both returning Unit. The two-argument invoke maps
 * a clicked row position to a SettingsItem. Rows 0 and 1 show a ForceDismissDialogFragment and
 * hand a request with a ResponseHandler to the host's sectionPool. The other rows build a
 * destination fragment, which is pushed onto the container found for the settings fragment. The
 * one-argument invoke finishes the host activity.
 */
package app.screens;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.profile.ProfileResult;
import app.shop.ShopListResult;
import auth.AuthModel;
import checks.Preconditions;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import navigation.FragmentUtils;
import signin.SignInClient;
import com.google.android.gms.internal.measurement.f1_2;
import com.melnovel.app.official.model.MelnoVelApplication;

public final class MenuActionHandler implements Function1, Function2 {

    public final SettingsFragment host;

    public MenuActionHandler(SettingsFragment host) {
            this.host = host;
        }

    @Override
    public Object invoke(Object view, Object position) {

        View view1 = (View) view;
        int pos = ((Integer) position).intValue();

        Preconditions.checkNotNullParameter("<unused var>", view1);

        SettingsFragment settings = host;

        // The position indexes SettingsItem.values(), so the ordinal equals pos. A position
        // outside 0..8 throws ArrayIndexOutOfBoundsException here, before the switch.
        int ordinal = SettingsItem.values()[pos].ordinal();
        Unit unit = Unit.INSTANCE;

        f1_2 sectionPool2 = settings.sectionPool;

        Object destination = null;

        // 遷移先リスト
        switch (ordinal) {
            case 0:
                ProfileResult profileRequest = new ProfileResult();

                // The dialog is shown before the request is issued. Account settings pass a
                // ResponseHandler of kind 1, and favorite shops (case 1) pass kind 0.
                ForceDismissDialogFragment.show(settings.getActivity());
                sectionPool2.A(profileRequest, new ResponseHandler(settings, 1));
                // Unit is neither a TitleBarBaseFragment nor an Intent, so nothing is pushed after
                // the switch for the two request rows.
                destination = unit;
                break;
            case 1:
                ShopListResult shopListRequest = new ShopListResult();

                ForceDismissDialogFragment.show(settings.getActivity());
                sectionPool2.A(shopListRequest, new ResponseHandler(settings, 0));
                destination = unit;
                break;
            case 2:
                MelnoVelApplication app = MelnoVelApplication.instance;
                Preconditions.checkNotNull(app);
                SignInClient authStore = app.authModel;
                // The application's authModel property must be set by now; otherwise an
                // uninitialized-property exception naming "authModel" is thrown.
                if (authStore == null) {
                    Preconditions.throwUninitializedPropertyAccessException("authModel");
                    throw null;
                }
                AuthModel authModel = (AuthModel) authStore.subject;
                Preconditions.checkNotNull(authModel);
                // Both the login id and the PIN must be non-null, or checkNotNullParameter throws
                // before the QR screen is built. They reach it as the "initID" and "initPIN"
                // arguments.
                String id = authModel.loginId;

                Preconditions.checkNotNullParameter("id", id);
                String pin = authModel.pin;
                Preconditions.checkNotNullParameter("pin", pin);

                IdPinQrFragment qrFragment = new IdPinQrFragment();
                Bundle bundle = new Bundle();
                bundle.putString("initID", id);
                bundle.putString("initPIN", pin);
                qrFragment.setArguments(bundle);

                destination = qrFragment;
                break;
            case 3:
                destination = new AppGuideFragment();
                break;
            case 4:
                destination = new AppLinkFragment();
                break;
            case 5:
                destination = new TermsFragment();
                break;
            case 6:
                destination = new FaqFragment();
                break;
            case 7:
                destination = new LicenseFragment();
                break;
            case 8:
                destination = new AccountDeleteFragment();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // Fragments are pushed only when a container is found for the settings fragment. Without
        // one, the click builds the fragment and then drops it.
        if (destination instanceof TitleBarBaseFragment) {
            ContainerFragment container = FragmentUtils.findContainer(settings);
            if (container != null) {
                TitleBarBaseFragment content = (TitleBarBaseFragment) destination;
                container.pushFragment(content);
            }
        } else if (destination instanceof Intent) {
            settings.startActivity((Intent) destination, null);
        }

        return unit;
    }


    @Override
    public Object invoke(Object view) {

        View view1 = (View) view;
        Preconditions.checkNotNullParameter("<unused var>", view1);

        // getActivity() is null while the fragment is detached, and then the call does nothing.
        Activity activity = host.getActivity();

        if (activity != null) {
            activity.finish();

        }

        return Unit.INSTANCE;
    }
}
