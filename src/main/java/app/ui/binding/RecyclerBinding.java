/*
 * Holds a root ConstraintLayout and its RecyclerView; both constructors store their first two
 * arguments in the same two fields, so callers get an identical binding whichever one they use.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding
{
 public final ConstraintLayout containerLayout;
 public final RecyclerView recyclerView;

 // Constructor for layout with only RecyclerView
 public RecyclerBinding(ConstraintLayout root, RecyclerView messagesRecyclerView)
 {
  this.containerLayout = root;
  this.recyclerView = messagesRecyclerView;

 }

 // Constructor for layout with RecyclerView and View
 public RecyclerBinding(ConstraintLayout root, RecyclerView messagesRecyclerView, View tvReceiveDate)
 {
  this.containerLayout = root;
  this.recyclerView = messagesRecyclerView;

 }

}
