/*
 * Turns a barcode's image properties into a ZXing module matrix through one reused writer.
 */
package app.engine;

import app.barcode2.BarcodeImageProperties;

import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 * Encodes the contents of a barcode image into its module matrix with ZXing. The matrix has one
 * cell per module (quiet zone included); the renderers scale it to the image size.
 */
public final class RenderEngine {
    private final MultiFormatWriter writer = new MultiFormatWriter();

    public BitMatrix encode(BarcodeImageProperties properties) throws WriterException {
        // Contents or hints the format can't encode end in a ZXing exception, WriterException or
        // IllegalArgumentException, which the caller must handle.
        return writer.encode(properties.contents, properties.format, 0, 0, properties.getHints());
    }
}
