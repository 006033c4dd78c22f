/*
 * A Runnable whose kind field selects the work it does. CenteredItemDecoration builds kinds 0 and
 * 1 and runs them through OneShotPreDrawListener; once the item has a measured width, they
 * invalidate the list's item decorations so the offsets are computed again. The default branch
 * starts a StandardItemAnimation's pending work in a fixed order. Removals start immediately,
 * moves and changes wait for the remove duration, and additions wait for the removal time plus the
 * longer of the move and change times.
 */
package app.screens;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

public final class RecyclerViewTask implements Runnable {
    /**
     * Chooses the branch in run. CenteredItemDecoration uses 0 for the first item and 1 for the
     * last.
     */
    public final int type;
    public final RecyclerView recyclerView;

    public RecyclerViewTask(View view, RecyclerView recyclerView, int kind) {
        this.type = kind;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        // Kinds 2 and default are library leftovers that read RecyclerView's private state; the
        // app posts only 0 and 1, so they never run and this local stays null.
        compat.RecyclerView recyclerView = null;
        switch (this.type) {
            // invalidateItemDecorations marks the decorations as dirty and requests a layout.
            // getItemOffsets then runs again and reads the width that was just measured.
            case 0:
                // Invalidate the item decorations.
                this.recyclerView.invalidateItemDecorations();
                return;
            case 1:
                // The last item takes the same step; its offset is recomputed on the following
                // layout.
                this.recyclerView.invalidateItemDecorations();
                return;
            case 2:
                if (recyclerView.A && !recyclerView.isLayoutRequested()) {
                    if (!recyclerView.y) {
                        recyclerView.requestLayout();
                    } else if (recyclerView.D) {
                        recyclerView.C = true;
                    } else {
                        recyclerView.m();
                    }
                }
                return;
            default:
                // Run the item animator's pending removals, moves, changes and additions.
                recycler.ItemAnimation animation = recyclerView.S;
                // When no animation is set, nothing below is scheduled.
                if (animation != null) {
                    recycler.StandardItemAnimation itemAnimation = (recycler.StandardItemAnimation) animation;
                    ArrayList removals = itemAnimation.pendingRemovals;
                    // Emptiness is recorded before any list is cleared, because the later steps
                    // use these flags to pick their delays.
                    boolean removalsEmpty = removals.isEmpty();
                    ArrayList moves = itemAnimation.pendingMoves;
                    boolean movesEmpty = moves.isEmpty();
                    ArrayList changes = itemAnimation.pendingChanges;
                    boolean changesEmpty = changes.isEmpty();
                    ArrayList additions = itemAnimation.pendingAdditions;
                    boolean additionsEmpty = additions.isEmpty();
                    // When all four pending lists are empty, nothing is started.
                    if (!removalsEmpty || !movesEmpty || !additionsEmpty || !changesEmpty) {
                        Iterator iterator = removals.iterator();
                        while (iterator.hasNext()) {
                            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) iterator.next();
                            View view = holder.itemView;
                            ViewPropertyAnimator animate = view.animate();
                            // Each holder is recorded in removeAnimations while it fades to alpha
                            // 0 over removeDuration. The listener receives the holder, the
                            // animator and the view.
                            itemAnimation.removeAnimations.add(holder);
                            animate.setDuration(itemAnimation.removeDuration).alpha(0.0f).setListener(new recycler.RemoveAnimationListener(itemAnimation, holder, animate, view)).start();
                        }
                        removals.clear();
                        if (!movesEmpty) {
                            // Moves are copied into a new batch stored in movesList before the
                            // pending list is cleared. The runner therefore works on a fixed batch
                            // while new moves can queue behind it.
                            ArrayList moveBatch = new ArrayList();
                            moveBatch.addAll(moves);
                            itemAnimation.movesList.add(moveBatch);
                            moves.clear();
                            recycler.PendingAnimationRunner moveRunner = new recycler.PendingAnimationRunner(itemAnimation, moveBatch, 0);
                            // If removals were pending, moves start after removeDuration and are
                            // posted on the first moved item's view. Otherwise they start
                            // immediately.
                            if (!removalsEmpty) {
                                View movedView = ((recycler.MoveEntry) moveBatch.get(0)).holder.itemView;
                                WeakHashMap viewRegistry = viewcompat.ViewStateCompat.registry;
                                movedView.postOnAnimationDelayed(moveRunner, itemAnimation.removeDuration);
                            } else {
                                moveRunner.run();
                            }
                        }
                        if (!changesEmpty) {
                            ArrayList changeBatch = new ArrayList();
                            changeBatch.addAll(changes);
                            itemAnimation.changesList.add(changeBatch);
                            changes.clear();
                            recycler.PendingAnimationRunner changeRunner = new recycler.PendingAnimationRunner(itemAnimation, changeBatch, 1);
                            // Changes follow the same rule as moves, but are posted on the old
                            // holder's view.
                            if (!removalsEmpty) {
                                View changedView = ((recycler.ChangeEntry) changeBatch.get(0)).oldHolder.itemView;
                                WeakHashMap viewRegistry = viewcompat.ViewStateCompat.registry;
                                changedView.postOnAnimationDelayed(changeRunner, itemAnimation.removeDuration);
                            } else {
                                changeRunner.run();
                            }
                        }
                        if (!additionsEmpty) {
                            ArrayList additionBatch = new ArrayList();
                            additionBatch.addAll(additions);
                            itemAnimation.additionsList.add(additionBatch);
                            additions.clear();
                            recycler.PendingAnimationRunner additionRunner = new recycler.PendingAnimationRunner(itemAnimation, additionBatch, 2);
                            // Additions start immediately only when no removals, moves or changes
                            // were pending.
                            if (removalsEmpty && movesEmpty && changesEmpty) {
                                additionRunner.run();
                            } else {
                                // Example: removeDuration 120, moveDuration 250 and changeDuration
                                // 180, with all kinds pending, give 120 + max(250, 180) = 370 ms.
                                // With only changes and additions pending, the delay is 0 + max(0,
                                // 180) = 180 ms.
                                long max = (removalsEmpty ? 0L : itemAnimation.removeDuration) + Math.max(movesEmpty ? 0L : itemAnimation.moveDuration, changesEmpty ? 0L : itemAnimation.changeDuration);
                                View addedView = ((RecyclerView.ViewHolder) additionBatch.get(0)).itemView;
                                WeakHashMap viewRegistry = viewcompat.ViewStateCompat.registry;
                                addedView.postOnAnimationDelayed(additionRunner, max);
                            }
                        }
                    }
                }
                recyclerView.t0 = false;
                return;
        }
    }

    public RecyclerViewTask(RecyclerView recyclerView, int kind) {
        this.type = kind;
        this.recyclerView = recyclerView;
    }
}
