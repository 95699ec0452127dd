package app.zoom

import android.animation.ValueAnimator
import android.os.SystemClock
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.animation.LinearInterpolator
import kotlin.math.max
import kotlin.math.min

/**
 * Responds to both pinch zooming and double taps to change the zoom level,
 * throttling how often the listener is notified
 */
class ZoomGestureHandler : GestureDetector.SimpleOnGestureListener(),
    ScaleGestureDetector.OnScaleGestureListener, View.OnTouchListener,
    ValueAnimator.AnimatorUpdateListener {
    // Variable to store the current zoom level to apply it later; the scanner sets the start level
    @JvmField var zoomLevel: Float = 0f
    private var zoomAnimator: ValueAnimator? = null

    /**
     * These must be assigned before any touch or zoom update reaches this handler.
     */
    lateinit var scaleGestureDetector: ScaleGestureDetector
    lateinit var gestureDetector: GestureDetector
    lateinit var listener: ZoomListener
    private var nextNotifyTime = 0L

    /**
     * Update the zoom level, optionally forcing immediate notification
     */
    fun setZoomLevel(level: Float, forceNotify: Boolean) {
        zoomLevel = level
        if (forceNotify) {
            listener.onZoomLevelChanged(level)
        }
        else {
            val now = SystemClock.uptimeMillis()
            // Throttles to at most one notification per 33 ms, about 30 per second; a call at 1000
            // blocks others until after 1033.
            if (now > nextNotifyTime) {
                listener.onZoomLevelChanged(level)
                nextNotifyTime = now + 33L
            }
        }
    }

    /**
     * React to animation updates on the zoom animator and send them along
     * @param animation The animator to be updated
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        setZoomLevel(animation.animatedValue as Float, false)
    }

    /**
     * Handle double taps by animating the zoom level up to the next 0.5 step,
     * capped at 1, and back to 0 once the maximum has been reached
     */
    override fun onDoubleTap(e: MotionEvent): Boolean {
        val eventZoomLevel = this.zoomLevel
        // Example: 0.3 snaps to 0.5, 0.5 and 0.75 go to 1.0, and 1.0 or any negative level goes
        // back to 0.
        val targetLevel = if (eventZoomLevel >= 1.0f) 0.0f
        else if (eventZoomLevel < 0.0f) 0.0f
        // snapping to 50% boundary from anything
        else min(1.0f, ((eventZoomLevel / 0.5f).toInt() + 1) * 0.5f)

        // Cancelling fires the old animation's forced update before the new one starts from the
        // level captured above.
        zoomAnimator?.cancel()
        zoomAnimator = null

        val animator = ValueAnimator.ofFloat(eventZoomLevel, targetLevel)
        animator.duration = 300L
        animator.interpolator = LinearInterpolator()
        animator.addListener(
            ZoomAnimatorListener(this, this))
        animator.addUpdateListener(this)
        animator.start()
        zoomAnimator = animator

        return true
    }

    /**
     * React to changes to the scale gesture and multiply them by our currently zoom level
     * to get a new current zoom levels
     */
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        // The 0.33 offset lets a level of 0 still grow; scale factor 1.5 from 0 gives 0.33 * 2.25
        // - 0.33 ≈ 0.41, clamped to 0..1.
        val transformedZoom = min(1.0f, max((zoomLevel + 0.33f) * detector.scaleFactor * detector.scaleFactor - 0.33f, 0.0f))
        setZoomLevel(transformedZoom, false)
        return true
    }

    /**
     * When scaling begins, stop any running zoom animation
     */
    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        zoomAnimator?.cancel()
        zoomAnimator = null
        return true
    }

    /**
     * When the scale has finished, notify the zoom changing hook that we're done playing
     */
    override fun onScaleEnd(detector: ScaleGestureDetector) {
        // The last onScale already applied this factor, so the level is sent as it stands.
        // Forced so the final pinch value is not lost to the throttle.
        setZoomLevel(zoomLevel, true)
    }

    /**
     * React to any touch events in the view and run them through the gesture and scale
     * detectors to process double taps and pinch-zooms
     *
     * @param v the touched view
     * @param event what just went down
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Both detectors see every event; returning true keeps the gesture stream coming to this
        // view.
        gestureDetector.onTouchEvent(event)
        scaleGestureDetector.onTouchEvent(event)
        return true
    }
}
