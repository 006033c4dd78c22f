package app.ui.binding;

/**
 * Views of one lottery row (0x7f0c006a), in the order of their ids; the draw button is only
 * checked for, LotteryEventView sets its click listener itself.
 */
public final class LaunchModel {
    public final Object mallNameText;
    public final Object periodText;
    public final Object requiredAmountText;
    public final Object maxDrawCountText;
    public final Object drawBox;
    public final Object remainingText;
    public final Object progressGuideline;
    public final Object progressText;
    public final Object drawCountText;

    public LaunchModel(Object mallNameText, Object periodText, Object requiredAmountText, Object maxDrawCountText, Object drawBox,
            Object remainingText, Object progressGuideline, Object drawButton, Object progressText, Object drawCountText) {
        this.mallNameText = mallNameText;
        this.periodText = periodText;
        this.requiredAmountText = requiredAmountText;
        this.maxDrawCountText = maxDrawCountText;
        this.drawBox = drawBox;
        this.remainingText = remainingText;
        this.progressGuideline = progressGuideline;
        this.progressText = progressText;
        this.drawCountText = drawCountText;
    }
}
