/*
 * Fills an achievement-event card from one AchievementEvent: titles, mall names, the campaign
 * period, counts, two spanned notices and a list of purchase-history rows. setEvent reads the
 * inflated AchievementBinding, which must be assigned to binding before the first call. The
 * history rows are HistoryView children of the binding's rightPanel, kept in historyViews so a
 * later call with the same number of rows rebinds them instead of inflating them again.
 * MyPageAchievementView in the bottom layout receives the same event.
 */
package app.lottery.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.AchievementBinding;
import checks.Preconditions;
import views.ViewUtils;
import kotlin.collections.CollectionsKt;
import androidx.core.content.ContextCompat;
import history.HistoryBinding;
import api.ApiUrlBuilder;

import com.melnovel.app.official.view.CustomFontTextView;
import com.melnovel.app.official.view.MyPageAchievementView;

import java.util.ArrayList;

import mileage.AchievementEvent;
import mileage.PurchaseHistory;

/**
 * Card for a single achievement event; all content is pushed in through setEvent, and listener is
 * only stored and returned here.
 */
public final class AchievementEventView extends ConstraintLayout {
    public AchievementBinding binding;
    public HasDetach listener;
    /**
     * HistoryView rows in display order, one per purchase-history entry of the last event that had
     * any; index i is bound to purchaseHistory entry i at the end of setEvent.
     */
    public ArrayList historyViews;

    public AchievementEventView(Context context) {
        super(context);
    }

    public final HasDetach getListener() {
        return this.listener;
    }

    /**
     * Every view write goes through binding; if it is unset at any point, throwUninitialized is
     * called and a throw null follows, so the card is never half-filled from a null binding.
     */
    public final void setEvent(AchievementEvent achievementEvent) {
        Preconditions.checkParameterNotNull("event", achievementEvent);
        AchievementBinding achievementBinding = this.binding;
        if (achievementBinding == null) {
            Preconditions.throwUninitialized("binding");
            throw null;
        }
        ((CustomFontTextView) achievementBinding.barcodeView).setText(achievementEvent.title);
        AchievementBinding achievementBinding2 = this.binding;
        if (achievementBinding2 == null) {
            Preconditions.throwUninitialized("binding");
            throw null;
        }
        // Joins the mall names with a full-width slash, no prefix or suffix and no limit (-1), so
        // "...' is never appended; for ["A", "B"] this gives "A／B", and an empty list gives an
        // empty string.
        String V3 = CollectionsKt.joinToString(achievementEvent.mallNames, "／", "", "", -1, "...", null);
        ((CustomFontTextView) achievementBinding2.leftPanel).setText(V3);
        AchievementBinding achievementBinding3 = this.binding;
        if (achievementBinding3 == null) {
            Preconditions.throwUninitialized("binding");
            throw null;
        }
        ((CustomFontTextView) achievementBinding3.closeButton).setText(getContext().getString(2131755202, achievementEvent.startAt, achievementEvent.endAt));
        AchievementBinding achievementBinding4 = this.binding;
        if (achievementBinding4 == null) {
            Preconditions.throwUninitialized("binding");
            throw null;
        }
        achievementBinding4.priceText.setText(achievementEvent.firstComment);
        // Builds "ショッピングチケットの進呈はお一人さま" + count + "回" + "まで" with only the count part coloured;
        // with maxAchievementCount 3 the coloured run is "3回".
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("ショッピングチケットの進呈はお一人さま");
        int i = achievementEvent.maxAchievementCount;
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), 2131099902));
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text appended after the count does not
        // inherit its colour.
        spannableStringBuilder.append(i + "回", foregroundColorSpan, 33);
        spannableStringBuilder.append("まで");
        AchievementBinding achievementBinding5 = this.binding;
        if (achievementBinding5 == null) {
            Preconditions.throwUninitialized("binding");
            throw null;
        }
        ((CustomFontTextView) achievementBinding5.actionButton).setText(spannableStringBuilder);
        AchievementBinding achievementBinding6 = this.binding;
        if (achievementBinding6 == null) {
            Preconditions.throwUninitialized("binding");
            throw null;
        }
        ((CustomFontTextView) achievementBinding6.progressView).setText(String.valueOf(achievementEvent.untilAchievement));
        AchievementBinding achievementBinding7 = this.binding;
        if (achievementBinding7 == null) {
            Preconditions.throwUninitialized("binding");
            throw null;
        }
        achievementBinding7.titleText.setText(String.valueOf(achievementEvent.numberOfAchievements));
        AchievementBinding achievementBinding8 = this.binding;
        if (achievementBinding8 == null) {
            Preconditions.throwUninitialized("binding");
            throw null;
        }
        // The same maxAchievementCount value used in the span above is passed to a second format
        // string for the subtitle.
        achievementBinding8.subtitleText.setText(getContext().getString(2131755199, Integer.valueOf(i)));
        AchievementBinding achievementBinding9 = this.binding;
        if (achievementBinding9 == null) {
            Preconditions.throwUninitialized("binding");
            throw null;
        }
        ((MyPageAchievementView) achievementBinding9.bottomLayout).setEvent(achievementEvent);
        // Expiry notice: the label, then expireAt in the same highlight colour, then "まで".
        SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder();
        spannableStringBuilder2.append("ショッピングチケット有効期限：");
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(ContextCompat.getColor(getContext(), 2131099902));
        spannableStringBuilder2.append(achievementEvent.expireAt, foregroundColorSpan2, 33);
        spannableStringBuilder2.append("まで");
        AchievementBinding achievementBinding10 = this.binding;
        if (achievementBinding10 == null) {
            Preconditions.throwUninitialized("binding");
            throw null;
        }
        ((CustomFontTextView) achievementBinding10.statusText).setText(spannableStringBuilder2);
        AchievementBinding achievementBinding11 = this.binding;
        if (achievementBinding11 == null) {
            Preconditions.throwUninitialized("binding");
            throw null;
        }
        ((CustomFontTextView) achievementBinding11.footerLayout).setText(achievementEvent.secondComment);
        ArrayList arrayList = achievementEvent.purchaseHistory;
        // With no purchase history the history section is set to GONE (8) and the method returns,
        // leaving the existing rows and historyViews untouched for a later non-empty event.
        if (arrayList.isEmpty()) {
            AchievementBinding achievementBinding12 = this.binding;
            if (achievementBinding12 != null) {
                achievementBinding12.topLayout.setVisibility(8);
                return;
            } else {
                Preconditions.throwUninitialized("binding");
                throw null;
            }
        }
        AchievementBinding achievementBinding13 = this.binding;
        if (achievementBinding13 == null) {
            Preconditions.throwUninitialized("binding");
            throw null;
        }
        achievementBinding13.topLayout.setVisibility(0);
        // Rows are rebuilt only when the count changes; with an equal count the existing
        // HistoryViews are rebound below, which keeps repeated calls cheap.
        if (arrayList.size() != this.historyViews.size()) {
            AchievementBinding achievementBinding14 = this.binding;
            if (achievementBinding14 == null) {
                Preconditions.throwUninitialized("binding");
                throw null;
            }
            ((LinearLayout) achievementBinding14.rightPanel).removeAllViews();
            // A fresh list replaces the old one because removeAllViews has already detached every
            // old row.
            this.historyViews = new ArrayList();
            int size = arrayList.size();
            for (int i2 = 0; i2 < size; i2++) {
                // A separator goes before every row except the first, so 3 entries give 3 rows and
                // 2 separators, 5 children in rightPanel.
                if (i2 > 0) {
                    View inflate = LayoutInflater.from(getContext()).inflate(2131492973, null, false);
                    // The separator spans the full width (-1 is MATCH_PARENT) and is 1 dp tall.
                    int A4 = (int) ApiUrlBuilder.dpToPx(1);
                    inflate.setLayoutParams(new LinearLayout.LayoutParams(-1, A4));
                    AchievementBinding achievementBinding15 = this.binding;
                    if (achievementBinding15 == null) {
                        Preconditions.throwUninitialized("binding");
                        throw null;
                    }
                    ((LinearLayout) achievementBinding15.rightPanel).addView(inflate);
                }
                Context context = getContext();
                Preconditions.checkExpressionNotNull("getContext(...)", context);
                HistoryView historyView = new HistoryView(context);
                View inflate2 = LayoutInflater.from(historyView.getContext()).inflate(2131492972, historyView, false);
                historyView.addView(inflate2);
                // i3 always holds the ID being looked up, so if a lookup fails the exception below
                // names the first missing child.
                int i3 = 2131296756;
                CustomFontTextView customFontTextView = (CustomFontTextView) ViewUtils.findChildViewById(inflate2, 2131296756);
                if (customFontTextView != null) {
                    i3 = 2131296757;
                    CustomFontTextView customFontTextView2 = (CustomFontTextView) ViewUtils.findChildViewById(inflate2, 2131296757);
                    if (customFontTextView2 != null) {
                        i3 = 2131296758;
                        CustomFontTextView customFontTextView3 = (CustomFontTextView) ViewUtils.findChildViewById(inflate2, 2131296758);
                        if (customFontTextView3 != null) {
                            ConstraintLayout rootLayout = (ConstraintLayout) inflate2;
                            // The three text views found above are handed to the row's
                            // HistoryBinding before the row is attached and recorded.
                            historyView.binding = new HistoryBinding(customFontTextView, customFontTextView2, customFontTextView3, 9);
                            AchievementBinding achievementBinding16 = this.binding;
                            if (achievementBinding16 == null) {
                                Preconditions.throwUninitialized("binding");
                                throw null;
                            }
                            ((LinearLayout) achievementBinding16.rightPanel).addView(historyView);
                            this.historyViews.add(historyView);
                            continue;
                        }
                    }
                }
                // Reached only when one of the three required children is missing from the
                // inflated row layout.
                String concat = "Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i3));
                throw new NullPointerException(concat);
            }
        }
        // Positional binding: relies on historyViews having exactly one view per entry, which the
        // rebuild above guarantees whenever the counts differed.
        int i4 = 0;
        for (PurchaseHistory purchaseHistory : (ArrayList<PurchaseHistory>) arrayList) {
            ((HistoryView) this.historyViews.get(i4)).setHistory(purchaseHistory);
            i4++;
        }
    }

    public final void setListener(HasDetach hasDetach) {
        this.listener = hasDetach;
    }
}
