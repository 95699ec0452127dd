/*
 * Draws a horizontal bar split into three colored segments at firstValue and secondValue on a
 * scale from 0 to scaleMax. Value labels sit under the split points, and a downward triangle above
 * the bar marks pointerValue with its own label. Sizes derive from the bar height attribute: the
 * bar is inset by three bar heights on each side and drawn three and a half bar heights from the
 * top. onMeasure asks for height for the pointer, bar and labels. onDraw maps values to x using
 * the width left after the insets. Values start at 1 and 2 on a scale of 3, and the pointer starts
 * at 0.
 */
package com.norrolia.barcodescanner.presentation.customView;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import app.startup.StyleableIds;

public final class HorizontalGraphView extends View {
   public final Paint firstBarPaint;
   public final Paint secondBarPaint;
   public final Paint thirdBarPaint;
   public final Paint pointerPaint;
   public final Paint textPaint;
   public float firstValue;
   public float secondValue;
   public float scaleMax;
   public float pointerValue;
   public final float graphLeft;
   public final float barHeight;
   public final float textSize;
   /**
    * The sum of top and bottom padding, captured once in the constructor; padding changed later
    * does not reach it.
    */
   public final float bottomPadding;
   /**
    * Fixed at 4. It is added to the measured height and, doubled, lifts the pointer label.
    */
   public final int labelOffsetFactor;

   @Override
   public final void onDraw(Canvas canvas) {
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      super.onDraw(canvas);
      // The right inset equals graphLeft, so the bar is centered. For example, a width of 300 with
      // barHeight 10 gives graphLeft 30, graphRight 270 and 240 px of bar.
      float graphRight = (float)this.getWidth() - this.graphLeft;
      float availableWidth = graphRight - this.graphLeft;
      float barWidthPerUnit;
      // A zero scale would divide by zero, so 1 px per unit is used instead.
      if (this.scaleMax == 0.0F) {
         barWidthPerUnit = 1.0F;
      } else {
         // For example, 240 px over a scaleMax of 3 gives 80 px per unit.
         barWidthPerUnit = availableWidth / this.scaleMax;
      }

      // Leaves three and a half bar heights above the bar for the pointer and its label; with
      // barHeight 10 the bar spans y 35 to 45.
      float barTop = 3 * this.barHeight + this.barHeight / 2;
      float barBottom = barTop + this.barHeight;
      // Values are mapped to x positions starting at graphLeft.
      float firstEnd = this.firstValue * barWidthPerUnit + this.graphLeft;
      float secondEnd = this.secondValue * barWidthPerUnit + this.graphLeft;
      float pointerX = this.pointerValue * barWidthPerUnit + this.graphLeft;
      // The baseline sits one text size below the bar, raised by the padding; with textSize 10 and
      // no padding it is at y 55.
      float labelY = barBottom + this.textSize - this.bottomPadding;
      float pointerTriangleVerticalOffset = this.barHeight;
      // Above the triangle: barTop minus one bar height minus 8, plus padding. For example, 35 -
      // 10 - 8 = 17.
      float pointerLabelY = barTop - pointerTriangleVerticalOffset - (float)(this.labelOffsetFactor * 2) + this.bottomPadding;
      // Segments run from 0 to firstValue, from firstValue to secondValue, and from secondValue to
      // scaleMax. With the defaults and the 80 px per unit above, each is 80 px wide.
      canvas.drawRect(0.0F * barWidthPerUnit + this.graphLeft, barTop, firstEnd, barBottom, this.firstBarPaint);
      canvas.drawRect(firstEnd, barTop, secondEnd, barBottom, this.secondBarPaint);
      canvas.drawRect(secondEnd, barTop, this.scaleMax * barWidthPerUnit + this.graphLeft, barBottom, this.thirdBarPaint);
      // Each label starts one text size left of its split point, and String.valueOf prints a float
      // with a decimal, for example 1.0.
      canvas.drawText(String.valueOf(this.firstValue), firstEnd - this.textSize, labelY, this.textPaint);
      canvas.drawText(String.valueOf(this.secondValue), secondEnd - this.textSize, labelY, this.textPaint);
      float triangleBottomY = barTop;
      float triangleTopY = barTop - this.barHeight;
      Path pointerPath = new Path();
      // The triangle's tip touches the bar top, and its base lies one bar height higher and is two
      // bar heights wide.
      pointerPath.moveTo(pointerX, triangleBottomY);
      pointerPath.lineTo(pointerX - this.barHeight, triangleTopY);
      pointerPath.lineTo(pointerX + this.barHeight, triangleTopY);
      pointerPath.lineTo(pointerX, triangleBottomY);
      pointerPath.close();
      canvas.drawPath(pointerPath, this.pointerPaint);
      canvas.drawText(String.valueOf(this.pointerValue), pointerX - this.textSize, pointerLabelY, this.textPaint);
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // For example, no padding, textSize 10 and barHeight 10 give 60, and the offset makes 64 px.
      float desiredHeight = this.bottomPadding + this.textSize + 5 * this.barHeight;
      int measuredHeight = (int)(desiredHeight + (float)this.labelOffsetFactor);
      // The height is resolved against the parent's spec, so an exact size or a smaller at-most
      // limit overrides the desired value.
      this.setMeasuredDimension(widthMeasureSpec, View.resolveSizeAndState(measuredHeight, heightMeasureSpec, 1));
   }

   public HorizontalGraphView(Context context, AttributeSet attrs) {
      super(context, attrs);
      Intrinsics.checkNotNullParameter(context, "context");
      this.scaleMax = 3.0F;
      this.firstValue = 1.0F;
      this.secondValue = 2.0F;
      // Read during construction, so it reflects only the padding set up by the View constructor.
      this.bottomPadding = (float)(this.getPaddingTop() + this.getPaddingBottom());
      this.labelOffsetFactor = 4;
      TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.textAttrs, 0, 0);

      try {
         // Index 0 is the bar height and index 6 the text size, each defaulting to 10 px. Indices
         // 1 to 5 give the font, the third, first and second bar colors, and the text color.
         this.barHeight = typedArray.getDimension(0, 10.0F);
         this.textSize = typedArray.getDimension(6, 10.0F);
         String fontFamilyName = typedArray.getString(1);
         int textColor = typedArray.getColor(5, Color.BLACK);
         int firstBarColor = typedArray.getColor(3, Color.GREEN);
         int secondBarColor = typedArray.getColor(4, Color.YELLOW);
         int thirdBarColor = typedArray.getColor(2, Color.RED);
         Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
         labelPaint.setColor(textColor);
         labelPaint.setTextSize(this.textSize);
         // An absent or empty family keeps the default typeface.
         if (fontFamilyName != null && fontFamilyName.length() != 0) {
            labelPaint.setTypeface(Typeface.create(fontFamilyName, Typeface.NORMAL));
         }

         this.textPaint = labelPaint;
         Paint.Style fill = Paint.Style.FILL;
         Paint pointerFill = new Paint(Paint.ANTI_ALIAS_FLAG);
         // The pointer is filled with the text color.
         pointerFill.setColor(textColor);
         pointerFill.setStyle(fill);
         this.pointerPaint = pointerFill;
         Paint firstFill = new Paint(Paint.ANTI_ALIAS_FLAG);
         firstFill.setColor(firstBarColor);
         firstFill.setStyle(fill);
         this.firstBarPaint = firstFill;
         Paint secondFill = new Paint(Paint.ANTI_ALIAS_FLAG);
         secondFill.setColor(secondBarColor);
         secondFill.setStyle(fill);
         this.secondBarPaint = secondFill;
         Paint thirdFill = new Paint(Paint.ANTI_ALIAS_FLAG);
         thirdFill.setColor(thirdBarColor);
         thirdFill.setStyle(fill);
         this.thirdBarPaint = thirdFill;
         // Assigned after barHeight, from which it is derived.
         this.graphLeft = 3 * this.barHeight;
      } finally {
         typedArray.recycle();
      }

   }
}
