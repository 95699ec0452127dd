/*
 * Extends TextInputLayout so that start and end icon tints come from XML attributes as single
 * colors, and the start tint is applied once the view is attached to a window. Only the default
 * color of each attribute's ColorStateList is kept, so colors for other states are dropped. On
 * attach, the layout also walks the children of its first child when that child is a FrameLayout.
 * It gives every TextInputEditText found there a focus listener built from this layout.
 */
package com.norrolia.barcodescanner.presentation.customView;

import app.barcode.ui.FocusRouter;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.view.ViewGroupKt;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.startup.StyleableIds;

public final class CustomTextInputLayout extends TextInputLayout {
   /**
    * The default color of the start tint attribute, or null when that attribute is unset.
    */
   public final Integer startIconTint;
   public final Integer endIconTint;

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      Integer tint = this.startIconTint;
      // With no attribute this passes null, so the start icon is left with no tint list.
      this.setStartIconTintList(tint != null ? ColorStateList.valueOf(tint) : null);
      // The edit text is searched for only inside child 0, and only when that child is a
      // FrameLayout; otherwise no listener is set.
      if (this.getChildCount() > 0) {
         View textInputFrame = ViewGroupKt.get(this, 0);
         if (textInputFrame instanceof FrameLayout) {
            ViewGroup frameGroup = (ViewGroup)textInputFrame;

            for(int index = 0; index < frameGroup.getChildCount(); index++) {
               View child = frameGroup.getChildAt(index);
               // getChildAt returns null only for an index out of range, which the loop bound
               // excludes while the children stay unchanged.
               if (child == null) {
                  throw new IndexOutOfBoundsException();
               }
               if (child instanceof TextInputEditText) {
                  child.setOnFocusChangeListener(new FocusRouter(this, 0));
               }
            }
         }
      }

   }

   public CustomTextInputLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
      Intrinsics.checkNotNullParameter(context, "context");
      // Index 0 holds the start tint and index 1 the end tint.
      TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.tabAttrs, 0, 0);

      try {
         ColorStateList startTintList = typedArray.getColorStateList(0);
         // For example, a selector whose default color is gray stores gray, and its pressed or
         // focused colors are lost.
         this.startIconTint = startTintList != null ? Integer.valueOf(startTintList.getDefaultColor()) : null;
         ColorStateList endTintList = typedArray.getColorStateList(1);
         this.endIconTint = endTintList != null ? Integer.valueOf(endTintList.getDefaultColor()) : null;
      } finally {
         typedArray.recycle();
      }

   }
}
