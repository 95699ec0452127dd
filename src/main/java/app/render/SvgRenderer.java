/*
 * Builds the same barcode picture as SVG text: a root element sized by moduleSize and dimension, a
 * full background rect, one rect per set matrix cell, and an optional centred caption. ColorFormat
 * turns colours into CSS values, and alpha is written separately as fill-opacity. The returned
 * Object is the markup String.
 */
package app.render;

import app.base.Renderer;
import app.engine.RenderEngine;

import android.graphics.Color;

import com.google.zxing.common.BitMatrix;

import app.barcode2.BarcodeImageProperties;

import app.color.ColorFormat;

public final class SvgRenderer extends Renderer
{
    public SvgRenderer(RenderEngine engine)
    {
        super(engine);
    }

    @Override public Object render(BarcodeImageProperties properties, BitMatrix matrix)
    {
        StringBuilder sb = new StringBuilder();
        sb.append("<svg width=\"" + properties.moduleSize + "\" height=\"" + properties.dimension + "\" viewBox=\"0 0 " + properties.moduleSize + " " + properties.dimension + "\" xmlns=\"http://www.w3.org/2000/svg\">\n");

        // Opacity is the alpha byte over 255, so alpha 255 gives 1.0 and alpha 0 gives 0.0.
        sb.append("<rect x=\"0\" y=\"0\" width=\"" + properties.moduleSize + "\" height=\"" + properties.dimension + "\" style=\"fill:" + ColorFormat.toCssColor(properties.backgroundColor) + ";fill-opacity:" + ((float)Color.alpha(properties.backgroundColor) / 255.0f) + "\"/>\n");

        float width = (float)properties.moduleSize / (float)matrix.getWidth();
        // Cell geometry matches the bitmap path: the bottom getModuleWidth units hold the caption,
        // and the radius is half a cell width times scale.
        float moduleHeight = (float)(properties.dimension - properties.getModuleWidth());
        float height = moduleHeight / (float)matrix.getHeight();
        float radius = ((float)width / 2.0f * properties.scale);

        String color = ColorFormat.toCssColor(properties.frontColor); float opacity = (float)Color.alpha(properties.frontColor) / 255.0f;

        // Rows are the outer loop, so cells are emitted row by row from top to bottom.
        for (int y = 0; y < matrix.getHeight(); ++y)
        {
            for (int x = 0; x < matrix.getWidth(); ++x)
            {
                if (matrix.get(x, y))
                {
                    sb.append("<rect x=\"" + (float)x * width + "\" y=\"" + (float)y * height + "\" width=\"" + width + "\" height=\"" + height + "\" rx=\"" + radius + "\" ry=\"" + radius + "\" style=\"fill:" + color + ";fill-opacity:" + opacity + "\"/>\n");
                }
            }
        }

        // Text is appended after the cells, so it is painted above them in document order.
        if (!properties.linear)
        {
            float fontSize = (float)properties.getModuleWidth();
            float x = (float)properties.moduleSize / 2.0f;
            float y = (float)properties.dimension - ((float)properties.getModuleWidth() / 10.0f);

            sb.append("<text x=\"" + x + "\" y=\"" + y + "\" text-anchor=\"middle\" font-size=\"" + fontSize + "\" style=\"fill:" + ColorFormat.toCssColor(properties.frontColor) + ";fill-opacity:" + ((float)Color.alpha(properties.frontColor) / 255.0f) + "\">" + escapeXml(properties.contents) + "</text>\n");
        }

        sb.append("</svg>\n");
        return sb.toString();
    }

    /** Escapes characters that would break the SVG markup. */
    private static String escapeXml(String text)
    {
        if (text == null) return null;
        // Ampersands are replaced first, or else the entities added for angle brackets would be
        // escaped a second time.
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
