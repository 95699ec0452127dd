/*
 * Base of the image renderers: they share one encode step and differ only in how a module matrix
 * becomes an image.
 */
package app.base

import app.barcode2.BarcodeImageProperties
import app.engine.RenderEngine
import com.google.zxing.common.BitMatrix

/**
 * Draws a barcode image: [read] encodes the contents of the properties with the [RenderEngine]
 * and hands the module matrix to [render], which gives the image (a Bitmap, or the SVG text).
 */
abstract class Renderer(private val engine: RenderEngine) {
    abstract fun render(properties: BarcodeImageProperties, matrix: BitMatrix): Any

    /**
     * Encodes again on every call.
     */
    fun read(properties: BarcodeImageProperties): Any = render(properties, engine.encode(properties))
}
