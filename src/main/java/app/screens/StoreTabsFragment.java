/*
 * Hosts the store-picker screen: one tab per brand (OPA, VIVRE, FORUS) over a ViewPager2 fed by
 * StorePagerAdapter. onCreate builds the model from the application's master data and an optional
 * "idList" of shop ids, and it must run before onCreateView because getModel throws while model is
 * unset. onCreateView inflates the layout and collects shop names per brand into storeNames. It
 * then wires the adapter and tab mediator, puts an image view in each tab and adds a
 * TabSelectListener.
 */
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

import views.ViewUtils;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.HistoryBinding;
import app.home.StorePagerAdapter;
import app.messaging.ContentsModel;
import auth.AuthResponseHandler;
import brands.Brand;
import checks.Preconditions;
import shops.ShopEntry;
import com.google.android.gms.internal.measurement.f1_2;
import com.melnovel.app.official.R;
import com.melnovel.app.official.model.MelnoVelApplication;
import com.melnovel.app.official.view.SelectFavoriteStoresTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class StoreTabsFragment extends AnimatedBaseFragment {

    /**
     * Set only in onCreateView. The tab loop reads its nameImages as an ArrayList of Drawables
     * indexed by tab position.
     */
    public AuthResponseHandler storeNames;
    public AuthResponseHandler model;

    /**
     * Throws an uninitialized-property exception, instead of returning null, when onCreate has not
     * set model.
     */
    public final AuthResponseHandler getModel() {
        AuthResponseHandler model = this.model;
        if (model == null) {
            Preconditions.throwUninitializedPropertyAccessException("model");
            throw null;
        } else {
            return model;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        f1_2 masterData;
        ContentsModel contentsModel;

        Bundle args = getArguments();
        int[] shopIdArray = null;

        // With no arguments or no "idList" key, the model is built with a null id list.
        List shopIdList = null;
        if (args != null) {
            shopIdArray = args.getIntArray("idList");
        }
        if (shopIdArray != null) {
            shopIdList = ArraysKt.toList(shopIdArray);
        }

        // The application instance, its contentsModel and the masterData inside it must all exist.
        // A missing contentsModel or masterData throws an uninitialized-property exception naming
        // that property.
        MelnoVelApplication instance = MelnoVelApplication.instance;
        Preconditions.checkNotNull(instance);
        contentsModel = instance.contentsModel;

        if (contentsModel != null) {
            masterData = (f1_2) contentsModel.masterData;

            if (masterData != null) {

                model = new AuthResponseHandler(masterData, shopIdList);

            } else {
                Preconditions.throwUninitializedPropertyAccessException("masterData");
                throw null;
            }

        } else {
            Preconditions.throwUninitializedPropertyAccessException("contentsModel");
            throw null;
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Preconditions.checkNotNullParameter("inflater", inflater);

        View v = getLayoutInflater().inflate(R.layout.fr_select_favorite_store, container, false);
        // missingId is moved to each required view before it is looked up, so the error at the end
        // names the first one that was absent.
        int missingId = R.id.tabLayout;
        SelectFavoriteStoresTabLayout tabLayout = (SelectFavoriteStoresTabLayout) ViewUtils.findChildViewById(v, R.id.tabLayout);

        if (tabLayout != null) {
            missingId = R.id.tabsViewPager;
            ViewPager2 tabsViewPager = (ViewPager2) ViewUtils.findChildViewById(v, R.id.tabsViewPager);

            if (tabsViewPager != null) {

                //
                // Binding
                //
                HistoryBinding binding = new HistoryBinding((LinearLayout) v, tabLayout, tabsViewPager, 8);

                //
                // 店舗名画像の一覧
                //
                final Context context = this.requireContext();
                AuthResponseHandler model = getModel();
                f1_2 masterData = (f1_2) model.masterData;

                // The three brand blocks each copy shop.name from masterData.s for one brand. Each
                // list's capacity comes from collectionSizeOrDefault, which is the collection's
                // size or 10 when the iterable is not a Collection.
                Iterable opaShops = masterData.s(Brand.OPA);
                int opaCount = CollectionsKt.collectionSizeOrDefault(opaShops, 10);
                ArrayList opaNames = new ArrayList<>(opaCount);
                for (ShopEntry shop : (Iterable<ShopEntry>) opaShops) {
                    opaNames.add(shop.name);
                }
                Iterable vivreShops = masterData.s(Brand.VIVRE);
                int vivreCount = CollectionsKt.collectionSizeOrDefault(vivreShops, 10);
                ArrayList vivreNames = new ArrayList<>(vivreCount);
                for (ShopEntry shop : (Iterable<ShopEntry>) vivreShops) {
                    vivreNames.add(shop.name);
                }
                Iterable forusShops = masterData.s(Brand.FORUS);
                int forusCount = CollectionsKt.collectionSizeOrDefault(forusShops, 10);
                ArrayList forusNames = new ArrayList<>(forusCount);
                for (ShopEntry shop : (Iterable<ShopEntry>) forusShops) {
                    forusNames.add(shop.name);
                }
                // The list has a fixed size and the order OPA, VIVRE, FORUS, so index i here lines
                // up with tab i and pager page i.
                final List shopNameImages = ArraysKt.asList(new List[]{opaNames, vivreNames, forusNames});

                storeNames = new AuthResponseHandler(context, shopNameImages);

                //
                // ViewPager
                //
                AuthResponseHandler pagerModel = getModel();
                final StorePagerAdapter pagerAdapter = new StorePagerAdapter(storeNames, pagerModel, this);
                ViewPager2 pager = (ViewPager2) binding.pager;
                pager.setAdapter(pagerAdapter);
                // Swiping is disabled, so pages change only through tab selection.
                pager.setUserInputEnabled(false);

                //
                // 連動
                //
                // TabLayout <--> ViewPager2
                // Attaching is allowed only after the pager has an adapter, so setAdapter must
                // stay above this line. The mediator moves the pager with animation when a tab is
                // picked and keeps the tab indicator in step with the pager.
                new TabLayoutMediator(tabLayout, pager, new ActionRunnable(6, this)).attach();

                // Gravity 0 is TabLayout.GRAVITY_FILL, which spreads the tabs across the layout's
                // width.
                tabLayout.setTabGravity(0);

                // タブ処理
                int tabCount = tabLayout.getTabCount();
                // Tabs exist only after the mediator attaches, one per adapter page. Tab i shows
                // nameImages.get(i), so nameImages needs at least as many entries as there are
                // pages, or an IndexOutOfBoundsException is thrown.
                for (int i = 0; i < tabCount; i++) {
                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                    // A null tab returns the root at once, so later tabs get no image and the
                    // TabSelectListener is never added.
                    if (tab != null) {

                        LayoutInflater inflater2 = getLayoutInflater();

                        // tabLayout is passed only to supply layout params; setCustomView below
                        // does the attaching.
                        View customView = inflater2.inflate(R.layout.fr_tab_shop_name, (ViewGroup) tabLayout, false);
                        int imageViewID = R.id.storeNameImageView;
                        ImageView storeNameImageView = (ImageView) ViewUtils.findChildViewById(customView, R.id.storeNameImageView);
                        if (storeNameImageView == null) {
                            String resName = customView.getResources().getResourceName(imageViewID);
                            throw new NullPointerException("Missing required view with ID: ".concat(resName));
                        }

                        // The root of fr_tab_shop_name must be a FrameLayout for this cast to
                        // succeed.
                        FrameLayout tabView = (FrameLayout) customView;
                        // ここで画像をセット
                        AuthResponseHandler names = storeNames;
                        if (names == null) {
                            Preconditions.throwUninitializedPropertyAccessException("allStoresNameInformation");
                            throw null;
                        }

                        storeNameImageView.setImageDrawable((Drawable) ((ArrayList) names.nameImages).get(i));

                        tab.setCustomView(tabView);
                    } else {
                        // タブが取得できない場合はリスナーを登録せずに終了
                        return (LinearLayout) binding.root;
                    }
                }

                // Added after the mediator's listener, so a tab pick fires both: the pager moves, and
                // the tab layout is redrawn.
                final TabSelectListener tabSelectListener = new TabSelectListener(0, binding);

                // Kind 0 jumps the pager without animation to the same position the mediator
                // targets.
                tabLayout.addOnTabSelectedListener(tabSelectListener);
                return (LinearLayout) binding.root;
            }
        }

        // This is reached only when tabLayout or tabsViewPager is absent, and missingId says which
        // one.
        String resName = v.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
