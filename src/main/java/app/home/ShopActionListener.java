/*
 * Forwards a click on a menu view to one of the callback functions stored on the owning
 * `MenuAdapter`. The code fixed at construction decides which one, and each callback receives the
 * clicked view.
 */
package app.home;

import android.view.View;

import checks.Preconditions;

import kotlin.jvm.functions.Function1;

public final class ShopActionListener implements View.OnClickListener {
    /**
     * Ids 0 to 5 each select their own factory callback. Id 6 and every other value select
     * `extraFactory2`.
     */
    public final int actionId;
    public final MenuAdapter owner;

    public ShopActionListener(MenuAdapter menuFragment, int i) {
        this.actionId = i;
        this.owner = menuFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                Function1 lambdaFunction = this.owner.happyCampaignFactory;
                // The view is checked as non-null before the callback runs on it.
                Preconditions.checkNotNull(view);
                lambdaFunction.invoke(view);
                return;
            case 1:
                Function1 lambdaFunction2 = this.owner.hhcCampaignFactory;
                Preconditions.checkNotNull(view);
                lambdaFunction2.invoke(view);
                return;
            case 2:
                Function1 lambdaFunction3 = this.owner.eventFactory;
                Preconditions.checkNotNull(view);
                lambdaFunction3.invoke(view);
                return;
            case 3:
                Function1 lambdaFunction4 = this.owner.lotteryFactory;
                Preconditions.checkNotNull(view);
                lambdaFunction4.invoke(view);
                return;
            case 4:
                Function1 lambdaFunction5 = this.owner.mainFactory;
                Preconditions.checkNotNull(view);
                lambdaFunction5.invoke(view);
                return;
            case 5:
                Function1 lambdaFunction6 = this.owner.buttonsFactory;
                Preconditions.checkNotNull(view);
                lambdaFunction6.invoke(view);
                return;
            case 6:
                Function1 lambdaFunction7 = this.owner.extraFactory2;
                Preconditions.checkNotNull(view);
                lambdaFunction7.invoke(view);
                return;
            // Any id outside 0 to 6 ends up here; `ShopMenuHolder` passes 7 for its image button,
            // for example.
            default:
                Function1 lambdaFunction8 = this.owner.extraFactory2;
                Preconditions.checkNotNull(view);
                lambdaFunction8.invoke(view);
                return;
        }
    }
}
