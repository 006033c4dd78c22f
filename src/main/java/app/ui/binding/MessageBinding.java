/*
 * Holds a RelativeLayout root and one CustomFontTextView; the constructor stores its second
 * argument as messageText.
 */
package app.ui.binding;

import android.widget.RelativeLayout;

import com.melnovel.app.official.view.CustomFontTextView;

public final class MessageBinding {
 public final RelativeLayout rootLayout;
 public final CustomFontTextView messageText;

 public MessageBinding(RelativeLayout rootLayout, CustomFontTextView tvCumulativeCp) {
  this.rootLayout = rootLayout;
  this.messageText = tvCumulativeCp;

 }
}
