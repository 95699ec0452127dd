/*
 * Passes each level to onZoom unchanged and boxed as a Float. Nothing is clamped here, and the
 * function's return value is ignored.
 */
package app.zoom;

import kotlin.jvm.functions.Function1;

/**
 * Receives the zoom level (0..1) that ZoomGestureHandler computes from pinches and double taps
 * and hands it to the scanner, which moves the zoom slider to it.
 */
public final class ZoomListener {
    public final Function1 onZoom;

    public ZoomListener(Function1 onZoom) {
        this.onZoom = onZoom;
    }

    public final void onZoomLevelChanged(float level) {
        this.onZoom.invoke(level);
    }
}
