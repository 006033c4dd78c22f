/*
 * Renders one mall of a lottery event: setLotteryEventMall writes the mall name, period, required
 * amount, maximum draw count, progress amount and remaining draw count into the views of a
 * LaunchModel binding. It also builds a styled sentence showing how much is left until the next
 * draw, moves a guideline to show progress as a fraction, and shows or hides the draw box. The
 * binding must be assigned before the method runs; LotteryEventView assigns it when it creates
 * each row and then sets itself as listener.
 */
package app.lottery.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.ui.binding.LaunchModel;
import com.melnovel.app.official.view.CustomFontTextView;
import checks.Preconditions;
import mileage.DrawEvent;
import views.ViewUtils;

public final class LotteryEventMallView extends ConstraintLayout {
    public LaunchModel binding;
    /**
     * Only stored and returned by the accessors below; no method in this class invokes it.
     */
    public LotteryMallListener listener;

    public LotteryEventMallView(Context context) {
        super(context);
    }

    public final void setLotteryEventMall(DrawEvent drawEvent) {
        Preconditions.checkParameterNotNull("data", drawEvent);
        LaunchModel launchModel = this.binding;
        if (launchModel == null) {
            Preconditions.throwUninitialized("binding");
            throw null;
        }
        ((CustomFontTextView) launchModel.mallNameText).setText(drawEvent.mallName);
        LaunchModel launchModel2 = this.binding;
        if (launchModel2 == null) {
            Preconditions.throwUninitialized("binding");
            throw null;
        }
        ((CustomFontTextView) launchModel2.periodText).setText(getContext().getString(2131755237, drawEvent.startAt, drawEvent.endAt));
        LaunchModel launchModel3 = this.binding;
        if (launchModel3 == null) {
            Preconditions.throwUninitialized("binding");
            throw null;
        }
        Context context2 = getContext();
        Object[] objArr2 = new Object[1];
        objArr2[0] = ViewUtils.formatNumber(drawEvent.drawRequiredAmount);
        ((CustomFontTextView) launchModel3.requiredAmountText).setText(context2.getString(2131755233, objArr2));
        LaunchModel launchModel4 = this.binding;
        if (launchModel4 == null) {
            Preconditions.throwUninitialized("binding");
            throw null;
        }
        Context context3 = getContext();
        Object[] objArr3 = new Object[1];
        objArr3[0] = Integer.valueOf(drawEvent.maxDrawCount);
        ((CustomFontTextView) launchModel4.maxDrawCountText).setText(context3.getString(2131755232, objArr3));
        // The remaining amount is the requirement minus the progress, so 3000 required and 1200
        // progress give 1800 before formatting.
        String remaining = ViewUtils.formatNumber(drawEvent.drawRequiredAmount - drawEvent.drawProgressAmount);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Each span covers exactly the piece just appended, so the fixed offsets 3 and 6 must
        // match the literal lengths: "あと " and " 円 " are three characters and "で1回抽選！" is six.
        // Editing a literal without changing its offset misplaces the styling.
        spannableStringBuilder.append("あと ");
        spannableStringBuilder.setSpan(new TypefaceSpan(FontType.NotoSansRegular), spannableStringBuilder.length() - 3, spannableStringBuilder.length(), 33);
        spannableStringBuilder.append((CharSequence) remaining);
        // The number is made bold and 1.25 times larger over its own range. For example, a
        // four-character number appended after the three-character prefix spans offsets 3 to 7.
        spannableStringBuilder.setSpan(new TypefaceSpan(FontType.NotoSansBold), spannableStringBuilder.length() - remaining.length(), spannableStringBuilder.length(), 33);
        spannableStringBuilder.setSpan(new RelativeSizeSpan(1.25f), spannableStringBuilder.length() - remaining.length(), spannableStringBuilder.length(), 33);
        spannableStringBuilder.append(" 円 ");
        spannableStringBuilder.setSpan(new TypefaceSpan(FontType.NotoSansBold), spannableStringBuilder.length() - 3, spannableStringBuilder.length(), 33);
        spannableStringBuilder.append("で1回抽選！");
        spannableStringBuilder.setSpan(new TypefaceSpan(FontType.NotoSansRegular), spannableStringBuilder.length() - 6, spannableStringBuilder.length(), 33);
        LaunchModel launchModel5 = this.binding;
        if (launchModel5 == null) {
            Preconditions.throwUninitialized("binding");
            throw null;
        }
        ((CustomFontTextView) launchModel5.remainingText).setText(spannableStringBuilder);
        int i = drawEvent.drawRequiredAmount;
        int i2 = drawEvent.drawProgressAmount;
        // The fraction stays 0 when the requirement is zero or negative, which avoids a division
        // by zero. Otherwise the float division is clamped to 0..1, so 1200 of 3000 gives 0.4 and
        // 4500 of 3000 gives 1.0.
        float f = 0.0f;
        if (i > 0) {
            f = Math.max(0.0f, Math.min(1.0f, (float) i2 / i));
        }
        LaunchModel launchModel6 = this.binding;
        if (launchModel6 == null) {
            Preconditions.throwUninitialized("binding");
            throw null;
        }
        ((Guideline) launchModel6.progressGuideline).setGuidelinePercent(f);
        // The draw box is INVISIBLE, which keeps its layout space, while unlockedDrawCount is
        // below maxDrawCount, and VISIBLE once it reaches or passes it.
        if (drawEvent.unlockedDrawCount < drawEvent.maxDrawCount) {
            LaunchModel launchModel7 = this.binding;
            if (launchModel7 == null) {
                Preconditions.throwUninitialized("binding");
                throw null;
            }
            ((ConstraintLayout) launchModel7.drawBox).setVisibility(4);
        } else {
            LaunchModel launchModel8 = this.binding;
            if (launchModel8 == null) {
                Preconditions.throwUninitialized("binding");
                throw null;
            }
            ((ConstraintLayout) launchModel8.drawBox).setVisibility(0);
        }
        LaunchModel launchModel9 = this.binding;
        if (launchModel9 == null) {
            Preconditions.throwUninitialized("binding");
            throw null;
        }
        ((CustomFontTextView) launchModel9.progressText).setText(getContext().getString(2131755234, ViewUtils.formatNumber(drawEvent.drawProgressAmount)));
        LaunchModel launchModel10 = this.binding;
        if (launchModel10 == null) {
            Preconditions.throwUninitialized("binding");
            throw null;
        }
        ((CustomFontTextView) launchModel10.drawCountText).setText(String.valueOf(drawEvent.remainingDrawCount));
    }

    public final LotteryMallListener getListener() {
        return this.listener;
    }

    public final void setListener(LotteryMallListener lotteryMallListener) {
        this.listener = lotteryMallListener;
    }
}
