/*
 * Holds the widgets of two different layouts in one set of final fields, with one constructor per
 * layout and no other logic. Both constructors fill all thirteen fields, but from different widget
 * types, so the same field can hold a different kind of view depending on which constructor built
 * the object. Parameter names do not follow field names, so only argument position decides where a
 * view ends up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.melnovel.app.official.view.CustomFontButton;
import com.melnovel.app.official.view.CustomFontTextView;
import com.melnovel.app.official.view.MyPageAchievementView;
import com.melnovel.app.official.view.QRCodeCaptureFrameView;

public final class AchievementBinding
{
 public final ConstraintLayout topLayout;
 public final ConstraintLayout bottomLayout;
 public final CustomFontTextView titleText;
 /**
  * Fields are typed as broadly as View or TextView where the two constructors supply different
  * classes; leftPanel, for example, receives an ImageButton from the first constructor and a
  * CustomFontTextView from the second.
  */
 public final View leftPanel;
 public final View rightPanel;
 public final CustomFontTextView subtitleText;
 public final TextView statusText;
 public final CustomFontTextView priceText;
 public final View footerLayout;
 public final View barcodeView;
 public final TextView actionButton;
 public final View progressView;
 public final View closeButton;

 public AchievementBinding(ConstraintLayout rootLayout,
                           ConstraintLayout statusLayout,
                           CustomFontTextView statusText,
                           ImageButton awardImage,
                           QRCodeCaptureFrameView statusImage,
                           CustomFontTextView bottomLayout,
                           CustomFontButton rightPanel,
                           CustomFontTextView leftPanel,
                           ConstraintLayout closeButton,
                           DecoratedBarcodeView rootLayout3,
                           CustomFontButton redemptionTabBtn,
                           View layout,
                           ImageButton barcodeView)
 {
  // The first constructor maps its thirteen arguments one to one onto the fields in declaration
  // order, so the third argument becomes titleText and the tenth, a DecoratedBarcodeView, becomes
  // barcodeView.
  this.topLayout = rootLayout;
  this.bottomLayout = statusLayout;
  this.titleText = statusText;
  this.leftPanel = awardImage;
  this.rightPanel = statusImage;
  this.subtitleText = bottomLayout;
  this.statusText = rightPanel;
  this.priceText = leftPanel;
  this.footerLayout = closeButton;
  this.barcodeView = rootLayout3;
  this.actionButton = redemptionTabBtn;
  this.progressView = layout;
  this.closeButton = barcodeView;
 }

 public AchievementBinding(CustomFontTextView tvCheckInMessage,
                           CustomFontTextView tvCheckInCount,
                           MyPageAchievementView statusText,
                           CustomFontTextView rightPanel,
                           CustomFontTextView leftPanel,
                           CustomFontTextView rekkyoButtonTop,
                           CustomFontTextView titleText,
                           ConstraintLayout subtitleText,
                           LinearLayout statusText3,
                           CustomFontButton button,
                           CustomFontTextView rightPanel2,
                           CustomFontTextView leftPanel2,
                           CustomFontTextView autoFeedbackMessage,
                           CustomFontTextView priceText)
 {
  // The second constructor does not follow declaration order: the seventh argument goes to
  // closeButton, the eighth, a ConstraintLayout, to topLayout, and the ninth, a LinearLayout, to
  // rightPanel, so check this mapping before reordering arguments.
  this.titleText = tvCheckInMessage;
  this.subtitleText = tvCheckInCount;
  this.bottomLayout = statusText;
  this.priceText = rightPanel;
  this.footerLayout = leftPanel;
  this.leftPanel = rekkyoButtonTop;
  this.closeButton = titleText;
  this.topLayout = subtitleText;
  this.rightPanel = statusText3;
  this.statusText = rightPanel2;
  this.actionButton = leftPanel2;
  this.barcodeView = autoFeedbackMessage;
  this.progressView = priceText;
 }
}
