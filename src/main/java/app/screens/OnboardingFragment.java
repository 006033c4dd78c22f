/*
 * Onboarding screen that pages through three bundled images with a dot indicator. onCreateView
 * looks up the indicator and the pager by ID, then decodes each drawable into a bitmap. It hands
 * the bitmap list to a pager adapter. A page-change listener built on the same binding keeps the
 * indicator in step with the pager.
 */
package app.screens;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import views.ViewUtils;
import androidx.viewpager.widget.ViewPager;

import app.binders.HistoryBinding;
import app.home.ContextItemList;
import checks.Preconditions;

import com.melnovel.app.official.R;
import com.melnovel.app.official.view.IndicatorView;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class OnboardingFragment extends AnimatedBaseFragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Preconditions.checkParameter("inflater", layoutInflater);
        View viewInflate = getLayoutInflater().inflate(R.layout.fragment_onboarding, viewGroup, false);
        // i holds the ID currently being looked up, so the exception at the end can name whichever
        // required view was missing.
        int i = R.id.onboarding_page_indicator;
        IndicatorView indicatorView = (IndicatorView) ViewUtils.findChildViewById(viewInflate, R.id.onboarding_page_indicator);
        if (indicatorView != null) {
            i = R.id.onboarding_pager;
            ViewPager viewPager = (ViewPager) ViewUtils.findChildViewById(viewInflate, R.id.onboarding_pager);
            if (viewPager != null) {
                HistoryBinding historyBinding = new HistoryBinding((ConstraintLayout) viewInflate, indicatorView, viewPager, 5);
                Iterable imageIds = CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.drawable.onboardingimg1), Integer.valueOf(R.drawable.onboardingimg2), Integer.valueOf(R.drawable.onboardingimg3)});
                // The capacity comes from the list's own size, which is 3 here. 10 is only the
                // fallback for iterables whose size is unknown.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(imageIds, 10));
                Iterator it = imageIds.iterator();
                while (it.hasNext()) {
                    // Every image is decoded fully into memory up front, all three before the
                    // pager shows its first page.
                    arrayList.add(BitmapFactory.decodeResource(requireContext().getResources(), ((Number) it.next()).intValue()));
                }
                ConstraintLayout constraintLayout = (ConstraintLayout) historyBinding.root;
                Context context = constraintLayout.getContext();
                Preconditions.checkNotNull(context);
                ContextItemList contextItemList = new ContextItemList(context, arrayList);
                final ViewPager viewPager2 = (ViewPager) historyBinding.secondaryView;
                viewPager2.setAdapter(contextItemList);
                final IndicatorView indicatorView2 = (IndicatorView) historyBinding.indicator;
                // The dot count comes from the decoded list, so three images give three dots, one
                // per page.
                indicatorView2.setCount(arrayList.size());
                // The listener gets the whole binding rather than just the indicator.
                IndicatorPageListener indicatorPageListener = new IndicatorPageListener(historyBinding);
                viewPager2.addOnPageChangeListener(indicatorPageListener);
                return constraintLayout;
            }
        }
        // Reached only when a required view is absent from the layout. The message names the
        // resource of the last ID tried.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }
}
