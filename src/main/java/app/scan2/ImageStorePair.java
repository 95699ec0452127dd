package app.scan2;

import app.render.BitmapRenderer;
import app.render.SvgRenderer;

/**
 * Pairs a BitmapRenderer with an SvgRenderer; neither field is reassigned.
 */
public final class ImageStorePair {
    public final BitmapRenderer imageStore;
    public final SvgRenderer cacheStore;

    public ImageStorePair(BitmapRenderer bitmapRenderer, SvgRenderer svgRenderer) {
        this.imageStore = bitmapRenderer;
        this.cacheStore = svgRenderer;
    }
}
