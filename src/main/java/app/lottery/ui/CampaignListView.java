/*
 * Shows a campaign: a header image and one CampaignMallView row per TicketPackage in the
 * campaign's details. setHHCCampaign hides the root layout of the binding, starts the image load
 * when the URL is valid, rebuilds the rows only when their count changes, then binds each package
 * to its row in order. Each row is inflated into a CampaignMallView whose ScanResultBinding is
 * assembled from required child views; a missing child aborts with a NullPointerException naming
 * it. This view registers itself as every row's CampaignMallListener, and binding must be set
 * before setHHCCampaign is called.
 */
package app.lottery.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.ui.binding.LoadingBinding;
import app.ui.binding.ScanResultBinding;
import checks.Preconditions;
import app.messaging.CallbackDispatcher;
import app.screens.ViewClickListener;
import views.ViewUtils;
import api.ApiUrlBuilder;

import com.melnovel.app.official.view.CustomFontTextView;

import java.util.ArrayList;

import mileage.Campaign;
import mileage.TicketPackage;

/**
 * Container view for a campaign's mall rows; it is the CampaignMallListener handed to each
 * CampaignMallView it creates.
 */
public final class CampaignListView extends ConstraintLayout implements CampaignMallListener {
    public LoadingBinding binding;
    /**
     * CampaignMallView rows in display order; index i shows details entry i.
     */
    public ArrayList campaignViews;
    /**
     * The details list most recently bound, stored after the rows are filled.
     */
    public Object campaigns;
    public HasItemType listener;

    public CampaignListView(Context context) {
        super(context);
    }

    public final HasItemType getListener() {
        return this.listener;
    }

    /**
     * The null checks on binding before each use follow the same pattern: throwUninitialized, then
     * throw null, so no step runs against an unset binding.
     */
    public final void setHHCCampaign(Campaign campaign) {
        Preconditions.checkParameterNotNull("data", campaign);
        LoadingBinding loadingBinding = this.binding;
        if (loadingBinding == null) {
            Preconditions.throwUninitialized("binding");
            throw null;
        }
        // Visibility 8 is View.GONE; the root layout is hidden before anything else on each call.
        loadingBinding.rootLayout.setVisibility(8);
        String str = campaign.imageUrl;
        // The image is only requested when URLUtil accepts the URL, so a null, empty or malformed
        // imageUrl leaves the image view as it was.
        if (URLUtil.isValidUrl(str)) {
            LoadingBinding loadingBinding2 = this.binding;
            if (loadingBinding2 == null) {
                Preconditions.throwUninitialized("binding");
                throw null;
            }
            loadingBinding2.loadingImage.loadImage(str, new CallbackDispatcher(26, this));
        }
        ArrayList arrayList = campaign.details;
        // Rows are recreated only when the number of packages differs from the number of existing
        // rows; otherwise the current CampaignMallViews are reused and just rebound below.
        if (arrayList.size() != this.campaignViews.size()) {
            LoadingBinding loadingBinding3 = this.binding;
            if (loadingBinding3 == null) {
                Preconditions.throwUninitialized("binding");
                throw null;
            }
            loadingBinding3.buttonRow.removeAllViews();
            // The old rows were all removed from buttonRow above, so the list is replaced rather
            // than cleared.
            this.campaignViews = new ArrayList();
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                // A spacer is inserted before every row except the first: 2 packages give a spacer
                // between them, 3 children in buttonRow.
                if (i > 0) {
                    View inflate = LayoutInflater.from(getContext()).inflate(2131492968, null, false);
                    // Spacer is full width (-1 is MATCH_PARENT) and 13 dp tall.
                    int A4 = (int) ApiUrlBuilder.dpToPx(13);
                    inflate.setLayoutParams(new LinearLayout.LayoutParams(-1, A4));
                    LoadingBinding loadingBinding4 = this.binding;
                    if (loadingBinding4 == null) {
                        Preconditions.throwUninitialized("binding");
                        throw null;
                    }
                    loadingBinding4.buttonRow.addView(inflate);
                }
                Context context = getContext();
                Preconditions.checkExpressionNotNull("getContext(...)", context);
                CampaignMallView campaignMallView = new CampaignMallView(context);
                View inflate2 = LayoutInflater.from(campaignMallView.getContext()).inflate(2131492967, campaignMallView, false);
                campaignMallView.addView(inflate2);
                // i2 is updated before each lookup so that, if any required child is absent, the
                // exception after the chain reports that exact ID via getResourceName.
                int i2 = 2131296662;
                // Some children are only checked for presence and not kept; the ones kept are
                // passed to the ScanResultBinding constructor, in the order used there.
                if (((CustomFontTextView) ViewUtils.findChildViewById(inflate2, 2131296662)) != null) {
                    i2 = 2131296681;
                    CustomFontTextView customFontTextView = (CustomFontTextView) ViewUtils.findChildViewById(inflate2, 2131296681);
                    if (customFontTextView != null) {
                        i2 = 2131296684;
                        CustomFontTextView customFontTextView2 = (CustomFontTextView) ViewUtils.findChildViewById(inflate2, 2131296684);
                        if (customFontTextView2 != null) {
                            i2 = 2131296685;
                            CustomFontTextView customFontTextView3 = (CustomFontTextView) ViewUtils.findChildViewById(inflate2, 2131296685);
                            if (customFontTextView3 != null) {
                                i2 = 2131296686;
                                if (((CustomFontTextView) ViewUtils.findChildViewById(inflate2, 2131296686)) != null) {
                                    i2 = 2131296687;
                                    if (((CustomFontTextView) ViewUtils.findChildViewById(inflate2, 2131296687)) != null) {
                                        i2 = 2131296688;
                                        View v = ViewUtils.findChildViewById(inflate2, 2131296688);
                                        if (v != null) {
                                            i2 = 2131296689;
                                            ImageView imageView = (ImageView) ViewUtils.findChildViewById(inflate2, 2131296689);
                                            if (imageView != null) {
                                                i2 = 2131296690;
                                                if (((ConstraintLayout) ViewUtils.findChildViewById(inflate2, 2131296690)) != null) {
                                                    i2 = 2131296691;
                                                    Guideline guideline = (Guideline) ViewUtils.findChildViewById(inflate2, 2131296691);
                                                    if (guideline != null) {
                                                        i2 = 2131296692;
                                                        CustomFontTextView customFontTextView4 = (CustomFontTextView) ViewUtils.findChildViewById(inflate2, 2131296692);
                                                        if (customFontTextView4 != null) {
                                                            i2 = 2131296693;
                                                            CustomFontTextView customFontTextView5 = (CustomFontTextView) ViewUtils.findChildViewById(inflate2, 2131296693);
                                                            if (customFontTextView5 != null) {
                                                                i2 = 2131296694;
                                                                if (((CustomFontTextView) ViewUtils.findChildViewById(inflate2, 2131296694)) != null) {
                                                                    i2 = 2131296695;
                                                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewUtils.findChildViewById(inflate2, 2131296695);
                                                                    if (constraintLayout != null) {
                                                                        i2 = 2131296696;
                                                                        CustomFontTextView customFontTextView6 = (CustomFontTextView) ViewUtils.findChildViewById(inflate2, 2131296696);
                                                                        if (customFontTextView6 != null) {
                                                                            i2 = 2131296697;
                                                                            if (((CustomFontTextView) ViewUtils.findChildViewById(inflate2, 2131296697)) != null) {
                                                                                i2 = 2131296698;
                                                                                if (((ConstraintLayout) ViewUtils.findChildViewById(inflate2, 2131296698)) != null) {
                                                                                    i2 = 2131296699;
                                                                                    CustomFontTextView customFontTextView7 = (CustomFontTextView) ViewUtils.findChildViewById(inflate2, 2131296699);
                                                                                    if (customFontTextView7 != null) {
                                                                                        i2 = 2131296700;
                                                                                        if (((ConstraintLayout) ViewUtils.findChildViewById(inflate2, 2131296700)) != null) {
                                                                                            i2 = 2131296701;
                                                                                            if (((ImageView) ViewUtils.findChildViewById(inflate2, 2131296701)) != null) {
                                                                                                i2 = 2131296702;
                                                                                                if (((CustomFontTextView) ViewUtils.findChildViewById(inflate2, 2131296702)) != null) {
                                                                                                    i2 = 2131296717;
                                                                                                    if (((ConstraintLayout) ViewUtils.findChildViewById(inflate2, 2131296717)) != null) {
                                                                                                        ConstraintLayout rootLayout = (ConstraintLayout) inflate2;
                                                                                                        // The binding is assigned to the row before the
                                                                                                        // click listener and the layout listener are
                                                                                                        // attached, since OutlineLayoutListener reads
                                                                                                        // campaignMallView.binding when it fires.
                                                                                                        campaignMallView.binding = new ScanResultBinding(customFontTextView, customFontTextView2, customFontTextView3, v, imageView, guideline, customFontTextView4, customFontTextView5, constraintLayout, customFontTextView6, customFontTextView7);
                                                                                                        // The click handler is attached to the constraint
                                                                                                        // layout found among the required children, not to
                                                                                                        // the row as a whole.
                                                                                                        constraintLayout.setOnClickListener(new ViewClickListener(9, campaignMallView));
                                                                                                        ScanResultBinding scanResultBinding = campaignMallView.binding;
                                                                                                        if (scanResultBinding == null) {
                                                                                                            Preconditions.throwUninitialized("binding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        // Each time footerView is laid out,
                                                                                                        // OutlineLayoutListener clips the row's image to
                                                                                                        // footerView's new width and height.
                                                                                                        scanResultBinding.footerView.addOnLayoutChangeListener(new OutlineLayoutListener(campaignMallView));
                                                                                                        LoadingBinding loadingBinding5 = this.binding;
                                                                                                        if (loadingBinding5 == null) {
                                                                                                            Preconditions.throwUninitialized("binding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        loadingBinding5.buttonRow.addView(campaignMallView);
                                                                                                        this.campaignViews.add(campaignMallView);
                                                                                                        continue;
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the required children in the row layout is missing; the
                // row is never added in that case.
                String concat = "Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i2));
                throw new NullPointerException(concat);
            }
        }
        // Recorded after the rows exist, so campaigns and campaignViews describe the same packages
        // once binding finishes.
        this.campaigns = arrayList;
        int i3 = 0;
        // Binds by position and relies on campaignViews holding exactly one row per package, which
        // the rebuild above ensures.
        for (TicketPackage ticketPackage : (ArrayList<TicketPackage>) arrayList) {
            CampaignMallView campaignMallView2 = (CampaignMallView) this.campaignViews.get(i3);
            // The listener is set on every call, including for reused rows, so each row always
            // reports to this container.
            campaignMallView2.setListener(this);
            campaignMallView2.setHHCCampaignMall(ticketPackage);
            i3++;
        }
    }

    public final void setListener(HasItemType hasItemType) {
        this.listener = hasItemType;
    }
}
