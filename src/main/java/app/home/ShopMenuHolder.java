/*
 * Holds a menu row in one of two layouts, and the constructor that was used fixes `mode`. Both
 * constructors put binding fields into the same five members, but in different roles. `bind()`
 * then switches on `mode`. Mode 0 shows the image according to the app's coupon-update flag and
 * attaches `ShopActionListener` ids 0–3. Mode 1 shows or hides the bonus views according to the
 * owner's mile status and attaches ids 6 and 7. The click ids refer to callbacks stored on the
 * owning `MenuAdapter`.
 */
package app.home;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.messaging.ButtonsBinding;
import app.messaging.ContentsModel;

import auth.AuthResponseHandler;

import com.melnovel.app.official.model.MelnoVelApplication;
import com.melnovel.app.official.view.CustomFontButton;
import com.melnovel.app.official.view.CustomFontTextView;

import mileage.MileStatus;

import checks.Preconditions;

import tabs.ContentFlag;
import views.ViewUtils;

public final class ShopMenuHolder extends ShopBaseHolder {
    public final View menuButtonA;
    public final TextView countText;
    public final View menuButtonB;
    public final View menuButtonC;
    public final ImageView menuImage;
    /**
     * Set to 0 by the two-argument constructor and to 1 by the byte overload. `bind()` sends any
     * value other than 0 to the mile-status branch.
     */
    public final int mode;
    public final MenuAdapter owner;

    public ShopMenuHolder(MenuAdapter owner, ButtonsBinding binding) {
        super((ConstraintLayout) binding.root);
        this.mode = 0;
        this.owner = owner;
        ConstraintLayout root = (ConstraintLayout) binding.root;
        Preconditions.checkNotNullExpressionValue("getRoot(...)", root);
        // Mode 0 mapping: `fifth`, `third` and `fourth` become the three buttons, `second` becomes
        // `countText`, and `image` becomes `menuImage`.
        this.menuButtonA = (CustomFontButton) binding.fifth;
        this.countText = (CustomFontButton) binding.second;
        this.menuButtonB = (CustomFontButton) binding.third;
        this.menuButtonC = (CustomFontButton) binding.fourth;
        this.menuImage = (ImageView) binding.image;
    }

    /**
     * The byte parameter is never read. It only gives this constructor a signature distinct from
     * the two-argument one.
     */
    public ShopMenuHolder(MenuAdapter owner, ButtonsBinding binding, byte b) {
        super((ConstraintLayout) binding.root);
        this.mode = 1;
        this.owner = owner;
        ConstraintLayout root = (ConstraintLayout) binding.root;
        Preconditions.checkNotNullExpressionValue("getRoot(...)", root);
        // Mode 1 mapping: the layouts `second` and `fourth` become A and C, the text view `image`
        // becomes `countText`, and the image buttons `third` and `fifth` become B and `menuImage`.
        this.menuButtonA = (ConstraintLayout) binding.second;
        this.countText = (CustomFontTextView) binding.image;
        this.menuButtonB = (ImageButton) binding.third;
        this.menuButtonC = (ConstraintLayout) binding.fourth;
        this.menuImage = (ImageButton) binding.fifth;
    }

    @Override // app.home.ShopBaseHolder
    public final void bind() {
        switch (this.mode) {
            case 0:
                MelnoVelApplication app = MelnoVelApplication.instance;
                // The application-wide instance must exist before `bind()` runs; a null instance
                // fails this check.
                Preconditions.checkNotNull(app);
                ContentsModel contentsModel = app.contentsModel;
                if (contentsModel == null) {
                    Preconditions.throwUninitializedPropertyAccessException("contentsModel");
                    throw null;
                }
                ContentFlag type = ContentFlag.COUPON;
                // The coupon update flag decides the marker. `VISIBLE` (0) shows it, and
                // `INVISIBLE` (4) hides it but keeps its space in the layout.
                boolean hasUpdate = ((AuthResponseHandler) contentsModel.responseHandler).hasUpdate(type);
                if (hasUpdate) {
                    this.menuImage.setVisibility(0);
                } else {
                    this.menuImage.setVisibility(4);
                }
                MenuAdapter owner = this.owner;
                // Ids 0 to 3 map to the happy campaign, HHC campaign, event and lottery callbacks
                // of the owner.
                ShopActionListener clickListener = new ShopActionListener(owner, 0);
                this.menuButtonA.setOnClickListener(clickListener);
                ShopActionListener clickListener2 = new ShopActionListener(owner, 1);
                this.countText.setOnClickListener(clickListener2);
                ShopActionListener clickListener3 = new ShopActionListener(owner, 2);
                this.menuButtonB.setOnClickListener(clickListener3);
                ShopActionListener clickListener4 = new ShopActionListener(owner, 3);
                this.menuButtonC.setOnClickListener(clickListener4);
                break;
            default:
                MenuAdapter owner2 = this.owner;
                MileStatus status = (MileStatus) owner2.model.mileStatus;
                // With no mile status, this branch changes no visibility and attaches no
                // listeners.
                if (status != null) {
                    int value = status.nextBonus;
                    // A positive `nextBonus` shows A with the formatted number in `countText` and
                    // hides C. Zero or a negative value shows C and hides A.
                    if (value > 0) {
                        this.menuButtonA.setVisibility(0);
                        String bonus = ViewUtils.formatNumber(value);
                        this.countText.setText(bonus);
                        this.menuButtonC.setVisibility(4);
                    } else {
                        this.menuButtonC.setVisibility(0);
                        this.menuButtonA.setVisibility(4);
                    }
                    // Id 6 and id 7 both reach `extraFactory2` in `ShopActionListener`.
                    ShopActionListener clickListener5 = new ShopActionListener(owner2, 6);
                    this.menuButtonB.setOnClickListener(clickListener5);
                    ShopActionListener clickListener6 = new ShopActionListener(owner2, 7);
                    this.menuImage.setOnClickListener(clickListener6);
                }
                break;
        }
    }
}
