/*
 * Holds a root ConstraintLayout and one plain View; the constructor stores its second argument as
 * dividerView.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SimpleLayoutBinding
{
 public final ConstraintLayout rootLayout;
 public final View dividerView;

 public SimpleLayoutBinding(ConstraintLayout messagesLayout, View privacyPolicyLayout)
 {
  this.rootLayout = messagesLayout;
  this.dividerView = privacyPolicyLayout;
 }
}
