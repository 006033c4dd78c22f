package history;

/**
 * View holder, by kind: 9 the purchase-history row (date and time, shop name, amount).
 */
public final class HistoryBinding {
    public Object dateTimeText;
    public Object shopNameText;
    public Object amountText;

    public HistoryBinding(Object first, Object second, Object third, int kind) {
        if (kind == 9) {
            this.dateTimeText = first;
            this.shopNameText = second;
            this.amountText = third;
        }
    }
}
