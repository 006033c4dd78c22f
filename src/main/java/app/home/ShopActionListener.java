package app.home;

import android.view.View;

import r3.l_2;

import s3.c_2;

/**
 * Routes a click to one of the owner's handler fields, passing the clicked view.
 */
public final class ShopActionListener implements View.OnClickListener {
    public final int actionId;
    public final MenuFragment owner;

    public ShopActionListener(MenuFragment menuFragment, int i) {
        this.actionId = i;
        this.owner = menuFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // ShopMenuHolder uses ids 0–3 in mode 0 and 6–7 in mode 1. Any id above 6 reaches the same
        // handler as 6.
        switch (this.actionId) {
            case 0:
                l_2 lambdaFunction = this.owner.happyCampaignFactory;
                c_2.b(view);
                lambdaFunction.h(view);
                return;
            case 1:
                l_2 lambdaFunction2 = this.owner.hhcCampaignFactory;
                c_2.b(view);
                lambdaFunction2.h(view);
                return;
            case 2:
                l_2 lambdaFunction3 = this.owner.eventFactory;
                c_2.b(view);
                lambdaFunction3.h(view);
                return;
            case 3:
                l_2 lambdaFunction4 = this.owner.lotteryFactory;
                c_2.b(view);
                lambdaFunction4.h(view);
                return;
            case 4:
                l_2 lambdaFunction5 = this.owner.mainFactory;
                c_2.b(view);
                lambdaFunction5.h(view);
                return;
            case 5:
                l_2 lambdaFunction6 = this.owner.buttonsFactory;
                c_2.b(view);
                lambdaFunction6.h(view);
                return;
            case 6:
                l_2 lambdaFunction7 = this.owner.extraFactory2;
                c_2.b(view);
                lambdaFunction7.h(view);
                return;
            default:
                l_2 lambdaFunction8 = this.owner.extraFactory2;
                c_2.b(view);
                lambdaFunction8.h(view);
                return;
        }
    }
}
