/*
 * Implements a LinearLayout with exactly two children, where a click on the first child shows or
 * hides the second. The constructor reads the expanded flag and an optional arrow view id from
 * XML. The arrow itself is looked up only in onAttachedToWindow, which also checks the child
 * count, makes this view the header's click listener and applies the flag to the arrow and body.
 * onClick then toggles that state. ExpandableCardView writes expanded directly, so the flag is
 * shared state that both classes change.
 */
package com.norrolia.barcodescanner.presentation.customView;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.view.ViewGroupKt;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.startup.StyleableIds;

public final class ExpandableView extends LinearLayout implements View.OnClickListener {
   /**
    * The arrow's view id, or -1 when none was given.
    */
   public final int arrowId;
   /**
    * Null until attach, or when no arrow is found; every use checks for null.
    */
   public ImageView arrowIcon;
   public boolean expanded;

   public ExpandableView(Context context, AttributeSet attrs) {
      super(context, attrs, 0, 0);
      Intrinsics.checkNotNullParameter(context, "context");
      TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.toolbarAttrs, 0, 0);

      try {
         this.expanded = typedArray.getBoolean(1, false);
         // Index 1 is the initial expanded flag (default false) and index 0 the arrow id.
         this.arrowId = typedArray.getResourceId(0, -1);
      } finally {
         typedArray.recycle();
      }

   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      // Every attach with a child count other than two throws, because the header and body are
      // taken by position.
      if (this.getChildCount() != 2) {
         throw new IllegalStateException("ExpandableView must have two children");
      } else {
         ImageView arrow;
         if (this.arrowId != -1) {
            // Searched in this view's subtree; a missing id gives null, and arrow handling is then
            // skipped.
            arrow = this.findViewById(this.arrowId);
         } else {
            arrow = null;
         }

         this.arrowIcon = arrow;
         LayoutTransition transition = this.getLayoutTransition();
         if (transition != null) {
            // With no delay, siblings move as soon as the body is hidden.
            transition.setStartDelay(LayoutTransition.CHANGE_DISAPPEARING, 0L);
         }

         View header = ViewGroupKt.get(this, 0);
         header.setOnClickListener(this);
         View container = ViewGroupKt.get(this, 1);
         // On attach, rotation is set directly instead of animated, so an expanded view shows the
         // arrow already turned. A collapsed view leaves the arrow's rotation as it was.
         if (!this.expanded) {
            container.setVisibility(View.GONE);
         } else {
            ImageView icon = this.arrowIcon;
            if (icon != null) {
               icon.setRotation(180.0F);
            }

            container.setVisibility(View.VISIBLE);
         }

      }
   }

   @Override
   public final void onClick(View v) {
      // Each click flips expanded, animates the arrow to 180 or 0 degrees and shows or hides
      // child 1.
      if (!this.expanded) {
         View view = ViewGroupKt.get(this, 1);
         this.expanded = true;
         // The animation targets an absolute angle, so quick repeated clicks turn back toward 0 or
         // 180 from wherever the arrow is.
         if (this.arrowIcon != null) {
            ViewPropertyAnimator animator = this.arrowIcon.animate();
            if (animator != null) {
               ViewPropertyAnimator rotation = animator.rotation(180.0F);
               if (rotation != null) {
                  rotation.start();
               }
            }
         }

         view.setVisibility(View.VISIBLE);
      } else {
         View view = ViewGroupKt.get(this, 1);
         this.expanded = false;
         if (this.arrowIcon != null) {
            ViewPropertyAnimator animator = this.arrowIcon.animate();
            if (animator != null) {
               ViewPropertyAnimator rotation = animator.rotation(0.0F);
               if (rotation != null) {
                  rotation.start();
               }
            }
         }

         view.setVisibility(View.GONE);
      }

   }
}
