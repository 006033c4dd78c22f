/*
 * Holds a root ConstraintLayout and one LinearLayout row; the constructor stores its second
 * argument as contentRow.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class RowBinding
{
 public final ConstraintLayout root;
 public final LinearLayout contentRow;

 // Constructor for layout with only a row
 public RowBinding(ConstraintLayout root, LinearLayout messageTableBackground)
 {
  this.root = root;
  this.contentRow = messageTableBackground;

 }
}
