/*
 * Holds the widgets of one screen layout as final fields, set once by a single constructor with no
 * further logic. Each argument goes to the field at the same position, so callers must pass views
 * in declaration order, and parameter names do not always match the fields they fill.
 */
package app.ui.binding;

import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnovel.app.official.view.CustomFontButton;
import com.melnovel.app.official.view.CustomFontTextView;
import com.melnovel.app.official.view.LoadingImageView;

public final class DetailBinding {
 public final ConstraintLayout rootLayout;
 public final CustomFontTextView titleText;
 public final CustomFontButton leftButton;
 public final ConstraintLayout middleLayout;
 public final CustomFontButton rightButton;
 public final LoadingImageView loadingImage;
 public final RelativeLayout topBar;
 public final CustomFontButton bottomButton;
 public final RelativeLayout bottomBar;
 public final CustomFontTextView headingText;
 public final ConstraintLayout footerLayout;
 public final CustomFontTextView subtitleText;
 public final ScrollView scrollView;
 public final CustomFontTextView footerText;

 public DetailBinding(
         ConstraintLayout rootLayout,
         CustomFontTextView titleText,
         CustomFontButton leftButton,
         ConstraintLayout middleLayout,
         CustomFontButton rightButton,
         LoadingImageView loadingImage,
         RelativeLayout cardBarcodeContainer,
         CustomFontButton cardContentDivider,
         RelativeLayout bottomBar,
         CustomFontTextView headingText,
         ConstraintLayout footerLayout,
         CustomFontTextView subtitleText,
         ScrollView scrollView,
         CustomFontTextView cardCreatedDate)
 {
  this.rootLayout = rootLayout;
  this.titleText = titleText;
  this.leftButton = leftButton;
  this.middleLayout = middleLayout;
  this.rightButton = rightButton;
  this.loadingImage = loadingImage;
  // Position decides the field: the seventh argument, a RelativeLayout, becomes topBar, the
  // eighth, a CustomFontButton, becomes bottomButton, and the last, a CustomFontTextView, becomes
  // footerText.
  this.topBar = cardBarcodeContainer;
  this.bottomButton = cardContentDivider;
  this.bottomBar = bottomBar;
  this.headingText = headingText;
  this.footerLayout = footerLayout;
  this.subtitleText = subtitleText;
  this.scrollView = scrollView;
  this.footerText = cardCreatedDate;
 }
}
