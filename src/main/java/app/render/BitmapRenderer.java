/*
 * Paints a barcode bit matrix into a new ARGB_8888 Bitmap. The whole image is filled with the
 * background colour, and a centred caption goes in a bottom strip unless the code is linear. Each
 * set cell then becomes a rounded rectangle in the front colour, and the returned Object is the
 * Bitmap.
 */
package app.render;

import app.base.Renderer;
import app.engine.RenderEngine;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.google.zxing.common.BitMatrix;

import app.barcode2.BarcodeImageProperties;

public final class BitmapRenderer extends Renderer
{
    public BitmapRenderer(RenderEngine engine)
    {
        super(engine);
    }

    @Override public Object render(BarcodeImageProperties properties, BitMatrix matrix)
    {
        // Width comes from moduleSize and height from dimension, and the same pair sizes the
        // background rectangle.
        Bitmap bitmap = Bitmap.createBitmap(properties.moduleSize, properties.dimension, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(properties.backgroundColor);
        paint.setAntiAlias(true);
        canvas.drawRect(0.0f, 0.0f, (float)properties.moduleSize, (float)properties.dimension, paint);

        if (!properties.linear)
        {
            paint.setColor(properties.frontColor);
            paint.setAntiAlias(true);
            paint.setTextSize(properties.getModuleWidth());
            paint.setTextAlign(Paint.Align.CENTER);
            float x = (float)properties.moduleSize / 2.0f;
            float y = (float)properties.dimension - ((float)properties.getModuleWidth() / 10.0f);

            paint.setColor(properties.frontColor);
            canvas.drawText(properties.contents, x, y, paint);
            // Reset clears the text size and alignment; colour and anti-aliasing are set again
            // below.
            paint.reset();
        }

        float width = (float)properties.moduleSize / (float)matrix.getWidth();
        // The bottom getModuleWidth pixels are left out of the cell grid even for linear codes;
        // dimension 300, module width 20 and 28 rows give cells 10 pixels tall.
        float moduleHeight = (float)(properties.dimension - properties.getModuleWidth());
        float height = moduleHeight / (float)matrix.getHeight();
        // Half a cell width scaled by scale: width 10 and scale 0.5 give radius 2.5, while scale 0
        // yields square cells drawn without anti-aliasing.
        float radius = ((float)width / 2.0f * properties.scale);

        paint.setColor(properties.frontColor);
        paint.setAntiAlias(radius != 0.0f);

        for (int x = 0; x < matrix.getWidth(); ++x)
        {
            for (int y = 0; y < matrix.getHeight(); ++y)
            {
                if (matrix.get(x, y))
                {
                    float left = (float)x * width;
                    float top = (float)y * height;
                    float right = left + width;
                    float bottom = top + height;
                    canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint);
                }
            }
        }

        return bitmap;
    }
}
