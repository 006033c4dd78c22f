/*
 * Holds the widgets of two unrelated layouts in one set of final fields, with a constructor for
 * each and no other logic. Most fields are typed View so that either constructor can store its own
 * widget classes, which means a field's actual class depends on which constructor built the
 * object. Parameter names differ from field names, so position alone decides the mapping.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.melnovel.app.official.view.CustomFontButton;
import com.melnovel.app.official.view.CustomFontTextView;
import com.melnovel.app.official.view.QRCodeCaptureFrameView;

public final class ScanResultBinding
{
 /**
  * Holds a ConstraintLayout from the first constructor but a CustomFontTextView from the second,
  * so code using it cannot assume either type.
  */
 public final View rootLayout;
 public final View ctaButton;
 public final View scanFrame;
 public final View backButton;
 public final CustomFontTextView titleText;
 public final CustomFontTextView subtitleText;
 public final View contentLayout;
 public final View barcodeView;
 public final TextView messageText;
 public final View footerView;

 public ScanResultBinding(ConstraintLayout rootLayout,
                          CustomFontButton ctaButton,
                          QRCodeCaptureFrameView statusText,
                          ImageButton titleText,
                          CustomFontTextView subtitleText,
                          CustomFontTextView contentLayout,
                          ConstraintLayout barcodeView,
                          DecoratedBarcodeView messageText,
                          CustomFontButton footerView,
                          View backButton)
 {
  // The first constructor maps its ten arguments one to one onto the fields in declaration order;
  // the third, a QRCodeCaptureFrameView, becomes scanFrame and the last becomes footerView.
  this.rootLayout = rootLayout;
  this.ctaButton = ctaButton;
  this.scanFrame = statusText;
  this.backButton = titleText;
  this.titleText = subtitleText;
  this.subtitleText = contentLayout;
  this.contentLayout = barcodeView;
  this.barcodeView = messageText;
  this.messageText = footerView;
  this.footerView = backButton;
 }

 public ScanResultBinding(CustomFontTextView titleText,
                          CustomFontTextView subtitleText,
                          CustomFontTextView rootText,
                          View barcodeView,
                          ImageView contentImage,
                          Guideline footerView,
                          CustomFontTextView contentLayout,
                          CustomFontTextView titleTextview,
                          ConstraintLayout layout,
                          CustomFontTextView backText,
                          CustomFontTextView barcodeText)
 {
  // The second constructor uses its own order: the third argument, a CustomFontTextView, becomes
  // rootLayout, the fourth becomes footerView, and the sixth, a Guideline, becomes ctaButton.
  this.titleText = titleText;
  this.subtitleText = subtitleText;
  this.rootLayout = rootText;
  this.footerView = barcodeView;
  this.contentLayout = contentImage;
  this.ctaButton = footerView;
  this.messageText = contentLayout;
  this.scanFrame = titleTextview;
  this.backButton = backText;
  this.barcodeView = barcodeText;
 }
}
