/*
 * Fills one purchase-history row: setHistory copies the date-time, shop name and amount of a
 * PurchaseHistory into three text views reached through the public binding field. Nothing in this
 * class assigns that field, so the caller must set it before the first setHistory call.
 */
package app.lottery.ui;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnovel.app.official.view.CustomFontTextView;
import history.HistoryBinding;
import checks.Preconditions;
import mileage.PurchaseHistory;

public final class HistoryView extends ConstraintLayout {
    public HistoryBinding binding;

    public HistoryView(Context context) {
        super(context);
    }

    public final void setHistory(PurchaseHistory purchaseHistory) {
        Preconditions.checkParameterNotNull("history", purchaseHistory);
        // The field is re-read before each of the three writes. A null binding stops the method at
        // that point, because the throwUninitialized call is followed by throw null.
        HistoryBinding historyBinding = this.binding;
        if (historyBinding == null) {
            Preconditions.throwUninitialized("binding");
            throw null;
        }
        ((CustomFontTextView) historyBinding.dateTimeText).setText(purchaseHistory.dateTime);
        HistoryBinding historyBinding2 = this.binding;
        if (historyBinding2 == null) {
            Preconditions.throwUninitialized("binding");
            throw null;
        }
        ((CustomFontTextView) historyBinding2.shopNameText).setText(purchaseHistory.shopName);
        HistoryBinding historyBinding3 = this.binding;
        if (historyBinding3 != null) {
            ((CustomFontTextView) historyBinding3.amountText).setText(purchaseHistory.amount);
        } else {
            Preconditions.throwUninitialized("binding");
            throw null;
        }
    }
}
