package app.zoom

import android.animation.Animator
import android.animation.ValueAnimator

/**
 * Final update to the zoom element to make sure we leave with the correct value
 */
class ZoomAnimatorListener(
    private val endHandler: ZoomGestureHandler,
    private val cancelHandler: ZoomGestureHandler
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator?) { }
    override fun onAnimationStart(animation: Animator?) { }

    /**
     * Both callbacks force notification, so the last or interrupted value always reaches the
     * listener despite the 33 ms throttle.
     */
    override fun onAnimationEnd(animation: Animator?) {
        endHandler.setZoomLevel((animation as ValueAnimator).animatedValue as Float, true)
    }
    override fun onAnimationCancel(animation: Animator?) {
        cancelHandler.setZoomLevel((animation as ValueAnimator).animatedValue as Float, true)
    }
}
