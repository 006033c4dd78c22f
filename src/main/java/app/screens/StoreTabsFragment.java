package app.screens;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.binding.HistoryBinding;
import app.category.StoreCategory;
import app.home.StorePagerAdapter;
import app.messaging.ContentsModel;
import app.model.AuthResponseHandler;
import app.shops.ShopEntry;
import Z.E_2;
import Z.W_2;
import com.google.android.gms.internal.measurement.f1_2;
import com.melnovel.app.official.R;
import com.melnovel.app.official.model.MelnoVelApplication;
import com.melnovel.app.official.view.SelectFavoriteStoresTabLayout;
import u1.g_2;
import u1.j_2;
import u1.l_2;
import u1.m_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one tab per store category, each labelled with a store-name image, over a ViewPager2 that
 * swipes only through tab selection.
 */
public final class StoreTabsFragment extends AnimatedBaseFragment {

    public AuthResponseHandler storeNames;
    public AuthResponseHandler model;

    /**
     * Throws if z has not yet set the model.
     */
    public final AuthResponseHandler getModel() {
        AuthResponseHandler model = this.model;
        if (model == null) {
            s3.c_2.g("model");
            throw null;
        } else {
            return model;
        }
    }

    @Override
    public final void z(Bundle savedInstanceState) {
        super.z(savedInstanceState);

        f1_2 masterData;
        ContentsModel contentsModel;

        Bundle args = n;
        int[] shopIdArray = null;

        List shopIdList = null;
        if (args != null) {
            // "idList" is optional. When it is absent, the model is built with a null id list.
            shopIdArray = args.getIntArray("idList");
        }
        if (shopIdArray != null) {
            shopIdList = k3.h_2.q0(shopIdArray);
        }

        // Requires the application instance, its contents model and its master data to be loaded.
        // Each missing piece throws here.
        MelnoVelApplication instance = MelnoVelApplication.instance;
        s3.c_2.b(instance);
        contentsModel = instance.contentsModel;

        if (contentsModel != null) {
            masterData = (f1_2) contentsModel.masterData;

            if (masterData != null) {

                model = new AuthResponseHandler(masterData, shopIdList);

            } else {
                s3.c_2.g("masterData");
                throw null;
            }

        } else {
            s3.c_2.g("contentsModel");
            throw null;
        }

    }

    @Override
    public final View B(LayoutInflater inflater, ViewGroup container) {
        s3.c_2.e("inflater", inflater);

        View v = o().inflate(R.layout.fr_select_favorite_store, container, false);
        // missingId holds whichever view lookup failed, so the error below names that view.
        int missingId = R.id.tabLayout;
        SelectFavoriteStoresTabLayout tabLayout = (SelectFavoriteStoresTabLayout) x1.a_2.v(v, R.id.tabLayout);

        if (tabLayout != null) {
            missingId = R.id.tabsViewPager;
            ViewPager2 tabsViewPager = (ViewPager2) x1.a_2.v(v, R.id.tabsViewPager);

            if (tabsViewPager != null) {

                //
                // Binding
                //
                HistoryBinding binding = new HistoryBinding((LinearLayout) v, tabLayout, tabsViewPager, 8);

                //
                // 店舗名画像の一覧
                //
                final Context context = this.Q();
                AuthResponseHandler model = getModel();
                f1_2 masterData = (f1_2) model.masterData;

                // The lists are built in the order OPA, VIVRE, FORUS and passed to storeNames in
                // that order. The loop below reads those images by tab index, so this order
                // decides which image each tab shows.
                Iterable opaShops = masterData.s(StoreCategory.OPA);
                int opaCount = k3.k_2.S(opaShops);
                ArrayList opaNames = new ArrayList<>(opaCount);
                for (ShopEntry shop : (Iterable<ShopEntry>) opaShops) {
                    opaNames.add(shop.name);
                }
                Iterable vivreShops = masterData.s(StoreCategory.VIVRE);
                int vivreCount = k3.k_2.S(vivreShops);
                ArrayList vivreNames = new ArrayList<>(vivreCount);
                for (ShopEntry shop : (Iterable<ShopEntry>) vivreShops) {
                    vivreNames.add(shop.name);
                }
                Iterable forusShops = masterData.s(StoreCategory.FORUS);
                int forusCount = k3.k_2.S(forusShops);
                ArrayList forusNames = new ArrayList<>(forusCount);
                for (ShopEntry shop : (Iterable<ShopEntry>) forusShops) {
                    forusNames.add(shop.name);
                }
                final List shopNameImages = k3.h_2.o0(new List[]{opaNames, vivreNames, forusNames});

                storeNames = new AuthResponseHandler(context, shopNameImages);

                //
                // ViewPager
                //
                AuthResponseHandler pagerModel = getModel();
                final StorePagerAdapter pagerAdapter = new StorePagerAdapter(storeNames, pagerModel, this);
                ViewPager2 pager = (ViewPager2) binding.pager;
                pager.setAdapter(pagerAdapter);
                // Swiping is turned off, so pages change only through the tab listeners.
                pager.setUserInputEnabled(false);

                //
                // 連動
                //
                // TabLayout <--> ViewPager2
                m_2 mtlr = new m_2(tabLayout, pager, new ActionRunnable(6, this));
                // Attaching is allowed once only, and only after the pager has an adapter, so
                // setAdapter must stay above this block.
                if (mtlr.a) {
                    throw new IllegalStateException("TabLayoutMediator is already attached");
                }
                if ((mtlr.e = pager.getAdapter()) == null) {
                    throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
                }
                mtlr.a = true;
                // The page-change callback keeps the tab indicator in step with the pager.
                // TabSelectListener kind 2 moves the pager with animation when a tab is picked.
                l_2 pageChangeCallback = new l_2(tabLayout);
                ((ArrayList) pager.k.b).add(pageChangeCallback);
                tabLayout.a(new TabSelectListener(2, pager));
                // Registered on the pager's adapter so mtlr is told when the adapter's data
                // changes.
                W_2 adapterObserver = new W_2(2, mtlr);
                ((E_2) mtlr.e).a.registerObserver(adapterObserver);
                mtlr.b();
                tabLayout.m(pager.getCurrentItem(), 0F, true, true);

                tabLayout.setTabGravity(0);

                // タブ処理
                int tabCount = tabLayout.getTabCount();
                // Each tab gets a custom view carrying its store-name image.
                for (int i = 0; i < tabCount; i++) {
                    g_2 tab = tabLayout.g(i);
                    if (tab != null) {

                        LayoutInflater inflater2 = o();

                        View customView = inflater2.inflate(R.layout.fr_tab_shop_name, (ViewGroup) tabLayout, false);
                        int imageViewID = R.id.storeNameImageView;
                        ImageView storeNameImageView = (ImageView) x1.a_2.v(customView, R.id.storeNameImageView);
                        if (storeNameImageView == null) {
                            String resName = customView.getResources().getResourceName(imageViewID);
                            throw new NullPointerException("Missing required view with ID: ".concat(resName));
                        }

                        FrameLayout tabView = (FrameLayout) customView;
                        // ここで画像をセット
                        AuthResponseHandler names = storeNames;
                        if (names == null) {
                            s3.c_2.g("allStoresNameInformation");
                            throw null;
                        }

                        // Tab i takes image i. More tabs than images would make ArrayList.get
                        // throw IndexOutOfBoundsException.
                        storeNameImageView.setImageDrawable((Drawable) ((ArrayList) names.nameImages).get(i));

                        tab.c = tabView;
                        j_2 tabItemView = tab.e;
                        if (tabItemView != null) {
                            // Only tabs that already have an item view are refreshed here.
                            tabItemView.e();
                        }
                    } else {
                        // タブが取得できない場合はリスナーを登録せずに終了
                        return (LinearLayout) binding.root;
                    }
                }

                // Added after the kind 2 listener, so a tab pick fires both: the pager moves, and
                // the tab layout is redrawn.
                final TabSelectListener tabSelectListener = new TabSelectListener(0, binding);

                tabLayout.a(tabSelectListener);
                return (LinearLayout) binding.root;
            }
        }

        String resName = v.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
