/*
 * Dims a camera preview everywhere except a centered square viewfinder with rounded corners, and
 * outlines its four corner arcs. onMeasure sizes the square at 70% of the shorter side and stores
 * it in viewfinderRect. onDraw uses that rectangle to erase the hole and place the arcs, and
 * getViewfinderRect hands it out rounded outward to whole pixels. The constructor reads the corner
 * radius, stroke color, stroke width and mask color from XML, with density-scaled defaults.
 */
package com.norrolia.barcodescanner.presentation.customView;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.startup.StyleableIds;

import kotlin.jvm.internal.Intrinsics;

public final class ScanOverlay extends View {
   public final float cornerRadius;
   public final Paint cornerPaint;
   public final Paint maskPaint;
   public final Paint clearPaint;
   /**
    * Empty until the first measure, so getViewfinderRect called before then returns an empty Rect.
    */
   public final RectF viewfinderRect;

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      int w = this.getMeasuredWidth();
      int h = this.getMeasuredHeight();
      float centerX = (float)w / 2.0F;
      float centerY = (float)h / 2.0F;
      // Uses the smaller side. For example, 1080 x 1920 gives a 756 px square spanning x 162 to
      // 918 and y 582 to 1338.
      float available = h > w ? (float)w : (float)h;
      float size = available * 0.7F;
      float half = size / 2.0F;
      float viewfinderLeft = centerX - half;
      float viewfinderRight = centerX + half;
      float viewfinderTop = centerY - half;
      float viewfinderBottom = centerY + half;
      this.viewfinderRect.set(viewfinderLeft, viewfinderTop, viewfinderRight, viewfinderBottom);
   }

   /**
    * Returns a new integer Rect on each call, rounded outward so that it covers the float bounds
    * completely.
    */
   public final Rect getViewfinderRect() {
      RectF bounds = this.viewfinderRect;
      Rect rect = new Rect();
      bounds.roundOut(rect);
      return rect;
   }

   @Override
   public final void onDraw(Canvas canvas) {
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      super.onDraw(canvas);
      // The mask covers the whole view first, so the CLEAR draw that follows has pixels to erase.
      canvas.drawRect(0.0F, 0.0F, (float)this.getWidth(), (float)this.getHeight(), this.maskPaint);
      RectF finder = this.viewfinderRect;
      Paint clear = this.clearPaint;
      float radius = this.cornerRadius;
      // Punch the viewfinder hole out of the mask, then outline its rounded corners.
      canvas.drawRoundRect(finder, radius, radius, clear);
      // Each arc lies in a square twice the radius wide at one corner, which matches the
      // round-rect radius so the outline follows the hole.
      float diameter = radius * 2.0F;
      float l = finder.left;
      float t = finder.top;
      float r = l + diameter;
      float b = t + diameter;
      // Angles start at 3 o'clock and grow clockwise. This top-left arc goes from the top, -90,
      // counterclockwise through -90 to the left side, and false draws only the curve.
      canvas.drawArc(l, t, r, b, -90.0F, -90.0F, false, this.cornerPaint);
      l = finder.right;
      t = finder.top;
      // The top-right arc goes from the top clockwise to the right side.
      canvas.drawArc(l - diameter, t, l, t + diameter, -90.0F, 90.0F, false, this.cornerPaint);
      l = finder.right;
      t = finder.bottom;
      // The bottom-right arc starts at the bottom, 90, and sweeps back to the right side.
      canvas.drawArc(l - diameter, t - diameter, l, t, 90.0F, -90.0F, false, this.cornerPaint);
      l = finder.left;
      t = finder.bottom;
      // The bottom-left arc goes from the bottom clockwise to the left side.
      canvas.drawArc(l, t - diameter, l + diameter, t, 90.0F, 90.0F, false, this.cornerPaint);
   }

   public ScanOverlay(Context context, AttributeSet attrs) {
      super(context, attrs, 0, 0);
      Intrinsics.checkNotNullParameter(context, "context");
      this.clearPaint = new Paint();
      this.clearPaint.setStyle(Paint.Style.FILL);
      this.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
      this.viewfinderRect = new RectF();
      // A software layer gives the view its own buffer for the CLEAR draw to erase.
      this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
      // Index 3 is the radius, 1 the stroke color, 2 the stroke width and 0 the mask color.
      TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.sliderAttrs, 0, 0);

      try {
         // The default radius is 40 dp, scaled by the system display density rather than the
         // context's.
         this.cornerRadius = typedArray.getDimension(3, Resources.getSystem().getDisplayMetrics().density * 40.0F);
         Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
         // The mask below defaults to half-transparent black.
         strokePaint.setColor(typedArray.getColor(1, Color.WHITE));
         strokePaint.setStyle(Paint.Style.STROKE);
         // The stroke width defaults to 2 dp, using the same system density.
         strokePaint.setStrokeWidth(typedArray.getDimension(2, Resources.getSystem().getDisplayMetrics().density * 2.0F));
         this.cornerPaint = strokePaint;
         Paint dimPaint = new Paint();
         dimPaint.setColor(typedArray.getColor(0, Color.parseColor("#80000000")));
         dimPaint.setStyle(Paint.Style.FILL);
         this.maskPaint = dimPaint;
      } finally {
         typedArray.recycle();
      }

   }
}
