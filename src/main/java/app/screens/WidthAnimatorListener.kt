/*
 * Serves as an animator update listener with two modes, fixed by which constructor is used. The
 * View constructor sets mode 0, which writes each animated value into the view's layout width. The
 * dispatcher constructor sets mode 1, which invalidates a parent view on every frame.
 */
package app.screens

import android.animation.ValueAnimator
import android.view.View
import app.compat.ViewContainer
import app.messaging.CallbackDispatcher

class WidthAnimatorListener : ValueAnimator.AnimatorUpdateListener {
    val mode: Int
    val target: Any

    constructor(dispatcher: CallbackDispatcher, view: View) {
        mode = 1
        target = dispatcher
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                val view = target as View
                val layoutParams = view.layoutParams
                // The animated value must be an Int, for example from ValueAnimator.ofInt;
                // otherwise this cast throws.
                layoutParams.width = animation.animatedValue as Int
                // The params are reassigned so the view lays out again with the new width.
                view.layoutParams = layoutParams
            }
            // Redraws the parent of the dispatcher's container view
            else -> (((target as CallbackDispatcher).target as ViewContainer).containerView.parent as View).invalidate()
        }
    }

    constructor(target: View) {
        mode = 0
        this.target = target
    }
}
