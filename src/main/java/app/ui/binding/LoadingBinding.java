/*
 * Holds a root ConstraintLayout, a LoadingImageView and a LinearLayout; the constructor stores its
 * three arguments, in order, as rootLayout, loadingImage and buttonRow.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnovel.app.official.view.LoadingImageView;

public final class LoadingBinding
{
 public final ConstraintLayout rootLayout;
 public final LoadingImageView loadingImage;
 public final LinearLayout buttonRow;

 public LoadingBinding(ConstraintLayout messagesLayout, LoadingImageView statusText, LinearLayout tvReceiveDate)
 {
  this.rootLayout = messagesLayout;
  this.loadingImage = statusText;
  this.buttonRow = tvReceiveDate;

 }
}
