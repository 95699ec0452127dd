/*
 * Bundles a bitmap renderer and an SVG renderer, so both output kinds can be handed over together
 * as one value.
 */
package app.scan2;

import app.render.BitmapRenderer;
import app.render.SvgRenderer;

public final class ImageStorePair {
    public final BitmapRenderer bitmapRenderer;
    public final SvgRenderer svgRenderer;

    public ImageStorePair(BitmapRenderer bitmapRenderer, SvgRenderer svgRenderer) {
        this.bitmapRenderer = bitmapRenderer;
        this.svgRenderer = svgRenderer;
    }
}
