package app.render;

import app.base.Renderer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.google.zxing.common.BitMatrix;

import app.barcode2.BarcodeImageProperties;

public final class BitmapRenderer extends Renderer
{
    public BitmapRenderer(Object o)
    {
        super(o);
    }

    @Override public Object render(BarcodeImageProperties bip, BitMatrix bm)
    {
        Bitmap bitmap = Bitmap.createBitmap(bip.moduleSize, bip.dimension, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(bip.backgroundColor);
        paint.setAntiAlias(true);
        // The background covers the whole bitmap, which is moduleSize wide and dimension tall.
        canvas.drawRect(0.0f, 0.0f, (float)bip.moduleSize, (float)bip.dimension, paint);

        // The caption is drawn first, so any modules drawn below it paint over it.
        if (!bip.linear)
        {
            paint.setColor(bip.frontColor);
            paint.setAntiAlias(true);
            paint.setTextSize(bip.getModuleWidth());
            paint.setTextAlign(Paint.Align.CENTER);
            float x = (float)bip.moduleSize / 2.0f;
            float y = (float)bip.dimension - ((float)bip.getModuleWidth() / 10.0f);

            paint.setColor(bip.frontColor);
            canvas.drawText(bip.contents, x, y, paint);
            // reset clears the color and anti-aliasing, so both are set again before the modules.
            paint.reset();
        }

        float width = (float)bip.moduleSize / (float)bm.getWidth();
        // The bottom strip, one getModuleWidth tall, is left free for the caption.
        float moduleHeight = (float)(bip.dimension - bip.getModuleWidth());
        float height = moduleHeight / (float)bm.getHeight();
        // For example, moduleSize 300 over 30 columns gives cells 10 wide and a radius of 5 ×
        // scale. A scale of 0 gives square cells and no anti-aliasing.
        float radius = ((float)width / 2.0f * bip.scale);

        paint.setColor(bip.frontColor);
        paint.setAntiAlias(radius != 0.0f);

        for (int x = 0; x < bm.getWidth(); ++x)
        {
            for (int y = 0; y < bm.getHeight(); ++y)
            {
                if (bm.get(x, y))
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
