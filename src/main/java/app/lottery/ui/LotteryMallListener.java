package app.lottery.ui;

/**
 * Owner of a lottery row (LotteryEventView), which finds the tapped row's event.
 */
public interface LotteryMallListener {
}
