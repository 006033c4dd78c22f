/*
 * Fills one campaign mall row from a TicketPackage: mall name, period, threshold and discounted
 * price, ticket count, running total, expiry, and a progress guideline. The guideline position is
 * derived from the remaining amount toward the grant threshold, clamped to the range 0 to 1.
 * binding must be assigned before setHHCCampaignMall runs, and listener is set by the owning list.
 */
package app.lottery.ui;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.ui.binding.ScanResultBinding;
import checks.Preconditions;
import views.ViewUtils;

import com.melnovel.app.official.view.CustomFontTextView;

import mileage.TicketPackage;

public final class CampaignMallView extends ConstraintLayout {
    public ScanResultBinding binding;
    public CampaignMallListener listener;

    public CampaignMallView(Context context) {
        super(context);
    }

    public final CampaignMallListener getListener() {
        return this.listener;
    }

    /**
     * Each binding access is null-checked; an unset binding ends in throwUninitialized followed by
     * throw null.
     */
    public final void setHHCCampaignMall(TicketPackage ticketPackage) {
        Preconditions.checkParameterNotNull("data", ticketPackage);
        ScanResultBinding scanResultBinding = this.binding;
        if (scanResultBinding == null) {
            Preconditions.throwUninitialized("binding");
            throw null;
        }
        scanResultBinding.subtitleText.setText(ticketPackage.mallName);
        ScanResultBinding scanResultBinding2 = this.binding;
        if (scanResultBinding2 == null) {
            Preconditions.throwUninitialized("binding");
            throw null;
        }
        ((CustomFontTextView) scanResultBinding2.messageText).setText(getContext().getString(2131755226, ticketPackage.period));
        ScanResultBinding scanResultBinding3 = this.binding;
        if (scanResultBinding3 == null) {
            Preconditions.throwUninitialized("binding");
            throw null;
        }
        int i = ticketPackage.grantThreshold;
        // Threshold and discounted price are formatted with ViewUtils.formatNumber before being
        // substituted into the format string, in that order.
        scanResultBinding3.titleText.setText(getContext().getString(2131755222, ViewUtils.formatNumber(i), ViewUtils.formatNumber(ticketPackage.discountedPrice)));
        ScanResultBinding scanResultBinding4 = this.binding;
        if (scanResultBinding4 == null) {
            Preconditions.throwUninitialized("binding");
            throw null;
        }
        ((CustomFontTextView) scanResultBinding4.backButton).setText(String.valueOf(ticketPackage.tickets));
        ScanResultBinding scanResultBinding5 = this.binding;
        if (scanResultBinding5 == null) {
            Preconditions.throwUninitialized("binding");
            throw null;
        }
        CustomFontTextView customFontTextView = (CustomFontTextView) scanResultBinding5.rootLayout;
        int i2 = ticketPackage.total;
        customFontTextView.setText(ViewUtils.formatNumber(i2));
        // Share of the threshold still missing: with threshold 10000 and total 2500 the guideline
        // sits at (10000-2500)/10000 = 0.75; a total above the threshold clamps to 0, a negative
        // total clamps to 1.
        float f = 0.0f;
        // A threshold of 0 or less skips the division and keeps the guideline at 0, so a division
        // by zero never reaches setGuidelinePercent.
        if (i > 0) {
            float f2 = i;
            f = Math.max(0.0f, Math.min(1.0f, (f2 - i2) / f2));
        }
        ScanResultBinding scanResultBinding6 = this.binding;
        if (scanResultBinding6 == null) {
            Preconditions.throwUninitialized("binding");
            throw null;
        }
        ((Guideline) scanResultBinding6.ctaButton).setGuidelinePercent(f);
        ScanResultBinding scanResultBinding7 = this.binding;
        if (scanResultBinding7 == null) {
            Preconditions.throwUninitialized("binding");
            throw null;
        }
        ((CustomFontTextView) scanResultBinding7.scanFrame).setText(getContext().getString(2131755223, ViewUtils.formatNumber(i)));
        ScanResultBinding scanResultBinding8 = this.binding;
        if (scanResultBinding8 != null) {
            ((CustomFontTextView) scanResultBinding8.barcodeView).setText(getContext().getString(2131755228, ticketPackage.ticketExpireAt));
        } else {
            Preconditions.throwUninitialized("binding");
            throw null;
        }
    }

    public final void setListener(CampaignMallListener campaignMallListener) {
        this.listener = campaignMallListener;
    }
}
