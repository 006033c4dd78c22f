package app.screens;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.account.AuthModel;
import app.auth.AuthStore;
import app.helpers.FragmentUtils;
import app.profile.ProfileResult;
import app.shoplist.ShopListResult;
import app.util.QrCodeWriter;
import com.google.android.gms.internal.measurement.f1_2;
import com.melnovel.app.official.model.MelnoVelApplication;

/**
 * Handles a tap on a settings row (f) and the close action (h).
 */
public final class MenuActionHandler implements r3.l_2, r3.p_2 {

    public final SettingsFragment host;

    public MenuActionHandler(SettingsFragment host) {
            this.host = host;
        }

    @Override
    public Object f(Object view, Object position) {

        View view1 = (View) view;
        int pos = ((Integer) position).intValue();

        s3.c_2.e("<unused var>", view1);

        SettingsFragment settings = host;

        // pos must be a valid index into SettingsItem.values(), or this throws
        // ArrayIndexOutOfBoundsException. The ordinal equals pos, so the case numbers follow the
        // declaration order in SettingsItem.
        int ordinal = SettingsItem.values()[pos].ordinal();
        j3.d_2 unit = j3.d_2.c;

        f1_2 sectionPool2 = settings.sectionPool;

        Object destination = null;

        // 遷移先リスト
        switch (ordinal) {
            // Cases 0 and 1 start a request and pass the result to ResponseHandler kinds 1 and 0.
            // Their destination is unit, which matches neither branch below, so nothing is pushed
            // here.
            case 0:
                ProfileResult profileRequest = new ProfileResult();

                QrCodeWriter.beginRequest(settings.l());
                sectionPool2.A(profileRequest, new ResponseHandler(settings, 1));
                destination = unit;
                break;
            case 1:
                ShopListResult shopListRequest = new ShopListResult();

                QrCodeWriter.beginRequest(settings.l());
                sectionPool2.A(shopListRequest, new ResponseHandler(settings, 0));
                destination = unit;
                break;
            case 2:
                MelnoVelApplication app = MelnoVelApplication.instance;
                s3.c_2.b(app);
                AuthStore authStore = app.authModel;
                if (authStore == null) {
                    s3.c_2.g("authModel");
                    throw null;
                }
                AuthModel authModel = (AuthModel) authStore.credentials;
                s3.c_2.b(authModel);
                // id and pin must be non-null. They become "initID" and "initPIN" for the QR
                // screen.
                String id = authModel.id;

                s3.c_2.e("id", id);
                String pin = authModel.pin;
                s3.c_2.e("pin", pin);

                IdPinQrFragment qrFragment = new IdPinQrFragment();
                Bundle bundle = new Bundle();
                bundle.putString("initID", id);
                bundle.putString("initPIN", pin);
                qrFragment.T(bundle);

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
                throw new B1.n_2();
        }

        // The destination is pushed only when a container is found. Without one, the tap does
        // nothing.
        if (destination instanceof TitleBarBaseFragment) {
            ContainerFragment container = FragmentUtils.findContainer(settings);
            if (container != null) {
                TitleBarBaseFragment content = (TitleBarBaseFragment) destination;
                container.pushFragment(content);
            }
        } else if (destination instanceof Intent) {
            settings.U((Intent) destination, null);
        }

        return unit;
    }


    @Override
    public Object h(Object view) {

        View view1 = (View) view;
        s3.c_2.e("<unused var>", view1);

        Activity activity = host.l();

        if (activity != null) {
            // Closing finishes the whole activity, and does nothing when the fragment has no
            // activity.
            activity.finish();

        }

        return j3.d_2.c;
    }
}
