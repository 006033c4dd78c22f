/*
 * Holds a root ConstraintLayout and a CustomFontTextView; the constructor stores its arguments, in
 * order, as rootLayout and titleText.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnovel.app.official.view.CustomFontTextView;

public final class TitleBinding
{
 public final ConstraintLayout rootLayout;
 public final CustomFontTextView titleText;

 public TitleBinding(ConstraintLayout privacyPolicy,
                     CustomFontTextView rekkyoLabel)
 {
  this.rootLayout = privacyPolicy;
  this.titleText = rekkyoLabel;
 }
}
