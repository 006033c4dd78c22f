/*
 * Fills a profile card from the mileage status held on the adapter's model. It shows an age badge
 * only for the "u-18" badge value, the formatted mile amount, the rank name with its badge colour
 * and icon, a progress guideline toward next year's rank, and the expiry date coloured by a
 * caution flag. The constructor only caches typed views from the binding, and bind() reads the
 * model again on every call. Progress comes from matching the next-year rank's badge code against
 * the level ranges in master data, reached through the application's contents model.
 */
package app.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;

import com.google.android.gms.internal.measurement.f1_2;
import com.melnovel.app.official.model.MelnoVelApplication;
import com.melnovel.app.official.view.CustomFontTextView;

import age.AgeGroup;
import bindings.MainViewBindings;
import checks.Preconditions;
import common.RankBadges;
import app.messaging.ContentsModel;
import kotlin.NoWhenBranchMatchedException;
import master.LevelRange;
import mileage.MileStatus;
import mileage.RankInfo;
import rank.RankBadge;
import views.ViewUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

public final class MyPageProfileViewHolder extends ShopBaseHolder {

    public final MenuAdapter adapter;

    public final ImageView ageBadge;

    public final CustomFontTextView title;

    public final CustomFontTextView rankText;

    public final ImageView rankIcon;

    public final ConstraintLayout progressContainer;

    public final CustomFontTextView progressText;

    public final ImageButton infoButton;

    public final Guideline progressGuideline;

    public final CustomFontTextView description;

    public final ImageButton actionButton;

    public final CustomFontTextView name;

    /**
     * Each binding field is cast to the concrete view type this holder uses, so a layout whose
     * views have other types fails here with ClassCastException rather than later in bind().
     */
    public MyPageProfileViewHolder(MenuAdapter adapter, MainViewBindings binding) {
        super((ConstraintLayout) binding.root);
        this.adapter = adapter;
        ConstraintLayout root = (ConstraintLayout) binding.root;
        Preconditions.checkNotNullExpression("getRoot(...)", root);
        this.ageBadge = (ImageView) binding.image;
        this.title = (CustomFontTextView) binding.titleText;
        this.rankText = (CustomFontTextView) binding.subtitleText;
        this.rankIcon = (ImageView) binding.icon;
        this.progressContainer = (ConstraintLayout) binding.contentLayout;
        this.progressText = (CustomFontTextView) binding.valueText;
        this.infoButton = (ImageButton) binding.secondaryButton;
        this.progressGuideline = (Guideline) binding.guideline;
        this.description = (CustomFontTextView) binding.detailText;
        this.actionButton = (ImageButton) binding.actionButton;
        this.name = (CustomFontTextView) binding.labelText;
    }

    @Override
    public final void bind() {
        MenuAdapter adapter = this.adapter;
        // With no status loaded, the method returns before touching any view, so the card keeps
        // whatever an earlier bind put there.
        MileStatus mileStatus = (MileStatus) adapter.model.mileStatus;
        if (mileStatus == null) {
            return;
        }
        // Locale.ROOT makes the lowercasing independent of the device language, so a badge such as
        // "U-18" still equals "u-18" on locales with special case rules.
        Locale locale = Locale.ROOT;
        String base = mileStatus.badge.toLowerCase(locale);
        Preconditions.checkNotNullExpression("toLowerCase(...)", base);
        AgeGroup ageGroup = AgeGroup.u18;
        // Only the exact badge "u-18" selects u18; any other value leaves the group null, and the
        // else branch then sets View.GONE (8) so the badge takes no space.
        if (!base.equals("u-18")) {
            ageGroup = null;
        }
        ImageView imageView = this.ageBadge;
        if (ageGroup != null) {
            // The table maps u18 to case 1, which sets View.VISIBLE (0); only u18 or null can
            // reach this point, so the throwing default branch is never taken.
            switch (AgeGroupSwitchMap.$SwitchMap$age$AgeGroup[ageGroup.ordinal()]) {
                case 1:
                    imageView.setVisibility(0);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            imageView.setVisibility(8);
        }
        this.title.setText(ViewUtils.formatNumber(mileStatus.amount));
        RankInfo rankInfo = mileStatus.rank;
        RankBadge rankBadge = RankBadges.fromCode(rankInfo.rank);
        Context context = adapter.context;
        TextView rankText = this.rankText;
        // An unknown rank code yields no badge, and the text colour and icon then stay as an
        // earlier bind left them, while the rank name below is still written.
        if (rankBadge != null) {
            rankText.setTextColor(ContextCompat.getColor(context, rankBadge.colorRes()));
            this.rankIcon.setImageResource(rankBadge.iconRes());
        }
        rankText.setText(rankInfo.name);
        MileStatus mileStatus2 = (MileStatus) adapter.model.mileStatus;
        int progress;
        if (mileStatus2 != null) {
            // Progress stays 0 when there is no status or when the next-year rank code maps to no
            // badge.
            RankBadge nextRankBadge = RankBadges.fromCode(mileStatus2.rank.nextYearRank);
            if (nextRankBadge != null) {
                MelnoVelApplication application = MelnoVelApplication.instance;
                // The application instance, its contents model and its master data must all be
                // initialised before this runs; a missing contents model or missing master data is
                // reported through throwUninitialized.
                Preconditions.checkNotNull(application);
                ContentsModel contentsModel = application.contentsModel;
                if (contentsModel == null) {
                    Preconditions.throwUninitialized("contentsModel");
                    throw null;
                }
                f1_2 masterData = (f1_2) contentsModel.masterData;
                if (masterData == null) {
                    Preconditions.throwUninitialized("masterData");
                    throw null;
                }
                // This is a linear search for the first level range whose code equals the
                // next-year badge code; if none matches, bind() fails with NoSuchElementException.
                Iterator iterator = ((List) masterData.k).iterator();
                LevelRange levelRange;
                do {
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    levelRange = (LevelRange) iterator.next();
                } while (levelRange.code != nextRankBadge.code);
                // A range with no upper bound counts as complete and gives 100; a missing lower
                // bound is read as 0.
                Integer upper = levelRange.upper;
                if (upper != null) {
                    int upperValue = upper;
                    Integer lower = levelRange.lower;
                    int lowerValue;
                    if (lower != null) {
                        lowerValue = lower;
                    } else {
                        lowerValue = 0;
                    }
                    int span = upperValue - lowerValue;
                    // This is the percent of the range already covered, truncated toward zero.
                    // With lower 1000, upper 5000 and amount 3000 it gives 2000 / 4000 * 100 = 50.
                    // The result is not clamped: an amount below the lower bound gives a negative
                    // value. If lower equals upper, the float division is infinite or NaN, and the
                    // int cast turns that into Integer.MAX_VALUE, Integer.MIN_VALUE or 0.
                    progress = (int) ((float) (mileStatus2.amount - lowerValue) / span * 100.0);
                } else {
                    progress = 100;
                }
            } else {
                progress = 0;
            }
        } else {
            progress = 0;
        }
        View progressContainer = this.progressContainer;
        // Below 100 the container shows the required miles; at 100 or more it becomes INVISIBLE
        // (4), which hides it but keeps its layout space.
        if (progress < 100) {
            progressContainer.setVisibility(0);
            this.progressText.setText(ViewUtils.formatNumber(rankInfo.requiredMile));
        } else {
            progressContainer.setVisibility(4);
        }
        // Both buttons send clicks to the adapter through ShopActionListener and differ only in
        // the numbers 4 and 5 passed to it.
        this.infoButton.setOnClickListener(new ShopActionListener(adapter, 4));
        // The guideline fraction mirrors progress, so 50 places it at 0.5 of the parent.
        this.progressGuideline.setGuidelinePercent(progress / 100.0F);
        this.description.setText(rankInfo.nextYearRankName);
        this.actionButton.setOnClickListener(new ShopActionListener(adapter, 5));
        TextView name = this.name;
        name.setText(mileStatus.expireDate);
        // The caution flag picks between two colour resources, and both branches set a colour, so
        // a reused card never keeps the other state's colour.
        if (mileStatus.caution) {
            name.setTextColor(ContextCompat.getColor(context, 2131099894));
        } else {
            name.setTextColor(ContextCompat.getColor(context, 2131099893));
        }
    }
}
