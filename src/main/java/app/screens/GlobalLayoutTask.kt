/*
 * Runs layout-time adjustments for several screens through one global-layout listener. The type
 * value picks a branch, and that branch casts target to the class it expects; a mismatched pair
 * throws ClassCastException on the first layout pass. Branches 0, 4, 6, 7 and the default remove
 * the listener during their first pass. Branch 1 removes it only once the selected item has been
 * laid out. Branches 2, 3 and 5 never remove it, so they re-run on every layout to reposition
 * popups or dismiss them when their anchor is gone. Branches 6 and 7 size a square barcode framing
 * rect to 80% of a container's width and push surrounding text away from it.
 */
package app.screens

import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import api.ApiUrlBuilder
import app.menu.HandlerHolder
import app.menu.SheetHolder
import app.widget.AnchoredPopup
import app.widget.PopupSpinner
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.Size
import com.melnovel.app.official.activity.QRCodeInputReaderActivity
import com.melnovel.app.official.activity.QRCodeScannerActivity
import com.melnovel.app.official.activity.TopActivity
import com.melnovel.app.official.view.ContentTabBarView
import tabs.ButtonClickListener

// Layout callback shared by several screens; type selects what kind of target it adjusts.
class GlobalLayoutTask(val type: Int, val target: Any) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Runs after every layout pass of the tree it is registered on, until a branch removes it.
     */
    override fun onGlobalLayout() {
        when (type) {
            0 -> {
                val h = target as PopUpFragment
                h.updateDescriptionVisibility()
                // One-shot: the listener detaches after the first update.
                h.binding.rootLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }

            1 -> {
                val h = target as SnapPagerFragment
                // If the selected item has no laid-out view yet, nothing happens and the listener
                // stays registered, so the next pass retries.
                val focusView = h.recyclerView?.findViewHolderForAdapterPosition(h.adapter.selectedIndex)?.itemView
                if (focusView != null) {
                    val distances = h.snapHelper.calculateDistanceToFinalSnap(h.layoutManager, focusView)
                    // Only the horizontal snap distance (index 0) is applied.
                    h.recyclerView?.scrollBy(distances!![0], 0)
                    h.animateHighlight(focusView, false)
                    h.view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            }

            2 -> {
                val h = target as HandlerHolder
                // Only the first item's popup is checked for being closed; an empty item list
                // skips the branch.
                if (h.isShowing() && h.items.size > 0 && !h.items[0].popup.isClosed) {
                    val anchor = h.anchorView
                    // All item popups are repositioned while the anchor is visible; a null or
                    // hidden anchor dismisses the whole menu instead.
                    if (anchor != null && anchor.isShown) {
                        for (i in h.items) {
                            i.popup.update()
                        }
                    } else h.dismiss()
                }
            }

            3 -> {
                val h = target as SheetHolder
                // Same rule for a single controller: update while the anchor is shown, dismiss
                // otherwise.
                if (h.isShowing() && !h.controller.isClosed) {
                    val anchor = h.anchorView
                    if (anchor != null && anchor.isShown) {
                        h.controller.update()
                    } else h.dismiss()
                }
            }

            4 -> {
                val h = target as PopupSpinner
                // The layout is reapplied only while the internal popup is closed; the listener is
                // removed whether or not it ran.
                if (!h.internalPopup.isShowing) h.layoutHelper.applyLayout(h.textDirection, h.textAlignment)
                h.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }

            5 -> {
                val h = target as AnchoredPopup
                val anchor = h.anchor
                // getGlobalVisibleRect fills h.visibleRect and returns false when the anchor is
                // fully clipped; either failure dismisses the popup, and success shows and updates
                // it on every pass.
                if (anchor.isAttachedToWindow && anchor.getGlobalVisibleRect(h.visibleRect)) {
                    h.show()
                    h.update()
                } else h.dismiss()
            }

            6 -> {
                val h = target as QRCodeInputReaderActivity
                (h.binding.footerLayout as ConstraintLayout).viewTreeObserver.removeOnGlobalLayoutListener(this)

                // When the bottom layout's bottom edge lies below the subtitle's top edge, the two
                // overlap, so the subtitle is hidden and amountHidden records it.
                if (h.hasAmount) {
                    val bottomView = h.binding.bottomLayout
                    h.binding.subtitleText.also {
                        val yourViewLocation = bottomView.bottom   // bottom of your view
                        val otherViewLocation = it.top   // top of other view
                        if (yourViewLocation > otherViewLocation) {
                            it.visibility = View.INVISIBLE
                            h.amountHidden = true
                        }
                    }
                }
                // Calculate 80% of the width
                val frameSize = (h.binding.footerLayout.width * 0.80F)

                (h.binding.barcodeView as DecoratedBarcodeView).apply {
                    // The framing rect is square, with both sides equal to frameSize truncated to
                    // an int.
                    this.barcodeView.setFramingRectSize(Size(frameSize.toInt(), frameSize.toInt()))
                }

                (h.binding.subtitleText.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // With an 800 px frame the margin is 400 px plus 23 dp converted to pixels;
                    // assigning layoutParams back makes the change take effect.
                    bottomMargin = (frameSize / 2).toInt() + ApiUrlBuilder.dpToPx(23).toInt()
                    h.binding.subtitleText.layoutParams = this
                }

                (h.binding.statusText.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // Same half-frame offset on the status text, plus 26 dp.
                    topMargin = (frameSize / 2).toInt() + ApiUrlBuilder.dpToPx(26).toInt()
                    h.binding.statusText.layoutParams = this
                }

            }
            7 -> {
                val h = target as QRCodeScannerActivity
                (h.binding.contentLayout as ConstraintLayout).viewTreeObserver.removeOnGlobalLayoutListener(this)

                // Calculate 80% of the width
                val frameSize = (h.binding.contentLayout.width * 0.80F)

                (h.binding.barcodeView as DecoratedBarcodeView).apply {
                    // Same 80% square frame as branch 6, measured from contentLayout's width.
                    this.barcodeView.setFramingRectSize(Size(frameSize.toInt(), frameSize.toInt()))
                }

                (h.binding.titleText.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // Half the frame plus 23 dp, as for the subtitle in branch 6.
                    bottomMargin = (frameSize / 2).toInt() + ApiUrlBuilder.dpToPx(23).toInt()
                    h.binding.titleText.layoutParams = this
                }

                (h.binding.ctaButton.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // Half the frame plus 26 dp.
                    topMargin = (frameSize / 2).toInt() + ApiUrlBuilder.dpToPx(26).toInt()
                    h.binding.ctaButton.layoutParams = this
                }
            }
            else -> {
                // Any type other than 0 to 7 lands here.
                val h = target as TopActivity
                // The pager position is used as an ordinal into ButtonClickListener; a position
                // past the last constant throws ArrayIndexOutOfBoundsException.
                val newType = ButtonClickListener.values()[(h.binding.pager as ViewPager2).currentItem]
                (h.binding.tabBar as ContentTabBarView).setSelectedType(newType)
                // The tab bar, tab fragment and fragment visibility are brought in line with the
                // page the pager currently shows.
                h.refreshTabFragment(newType)
                h.updateFragmentVisibility()
                (h.binding.pager as ViewPager2).viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    }
}
