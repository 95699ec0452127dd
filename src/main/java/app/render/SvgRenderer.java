package app.render;

import app.base.Renderer;

import android.graphics.Color;

import com.google.zxing.common.BitMatrix;

import app.barcode2.BarcodeImageProperties;

import app.color.ColorFormat;

public final class SvgRenderer extends Renderer
{
    public SvgRenderer(Object o)
    {
        super(o);
    }

    @Override public Object render(BarcodeImageProperties bip, BitMatrix bm)
    {
        StringBuilder sb = new StringBuilder();
        sb.append("<svg width=\"" + bip.moduleSize + "\" height=\"" + bip.dimension + "\" viewBox=\"0 0 " + bip.moduleSize + " " + bip.dimension + "\" xmlns=\"http://www.w3.org/2000/svg\">\n");

        // Opacity is alpha over 255, so an alpha of 128 gives about 0.502.
        sb.append("<rect x=\"0\" y=\"0\" width=\"" + bip.moduleSize + "\" height=\"" + bip.dimension + "\" style=\"fill:" + ColorFormat.toCssColor(bip.backgroundColor) + ";fill-opacity:" + ((float)Color.alpha(bip.backgroundColor) / 255.0f) + "\"/>\n");

        float width = (float)bip.moduleSize / (float)bm.getWidth();
        float moduleHeight = (float)(bip.dimension - bip.getModuleWidth());
        float height = moduleHeight / (float)bm.getHeight();
        float radius = ((float)width / 2.0f * bip.scale);

        // These are computed once because every module rect reuses them.
        String color = ColorFormat.toCssColor(bip.frontColor); float opacity = (float)Color.alpha(bip.frontColor) / 255.0f;

        for (int y = 0; y < bm.getHeight(); ++y)
        {
            for (int x = 0; x < bm.getWidth(); ++x)
            {
                if (bm.get(x, y))
                {
                    sb.append("<rect x=\"" + (float)x * width + "\" y=\"" + (float)y * height + "\" width=\"" + width + "\" height=\"" + height + "\" rx=\"" + radius + "\" ry=\"" + radius + "\" style=\"fill:" + color + ";fill-opacity:" + opacity + "\"/>\n");
                }
            }
        }

        // SVG paints in document order, so the caption comes after the modules and sits on top of
        // them.
        if (!bip.linear)
        {
            float fontSize = (float)bip.getModuleWidth();
            float x = (float)bip.moduleSize / 2.0f;
            // The baseline sits one tenth of getModuleWidth above the bottom edge, the same as in
            // the bitmap output.
            float y = (float)bip.dimension - ((float)bip.getModuleWidth() / 10.0f);

            sb.append("<text x=\"" + x + "\" y=\"" + y + "\" text-anchor=\"middle\" font-size=\"" + fontSize + "\" style=\"fill:" + ColorFormat.toCssColor(bip.frontColor) + ";fill-opacity:" + ((float)Color.alpha(bip.frontColor) / 255.0f) + "\">" + escapeXml(bip.contents) + "</text>\n");
        }

        sb.append("</svg>\n");
        String s = sb.toString();
        return s;
    }

    /** Escapes characters that would break the SVG markup. */
    private static String escapeXml(String text)
    {
        if (text == null) return null;
        // The ampersand must be replaced first, or the entities added afterwards would be escaped
        // a second time.
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
