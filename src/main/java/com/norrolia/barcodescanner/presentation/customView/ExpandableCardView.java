/*
 * Builds a card whose header and body come from XML children, with the body shown or hidden by an
 * inner ExpandableView. The constructor inflates the card and finds the card, the ExpandableView
 * and the header and body containers. It then reads two attributes: the initial expanded state,
 * applied by setting the ExpandableView's fields and its second child directly, and whether the
 * card uses compat padding. addView sends the first declared child into the header container and
 * the second into the body container.
 */
package com.norrolia.barcodescanner.presentation.customView;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.view.ViewGroupKt;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

import com.google.android.material.card.MaterialCardView;

import com.norrolia.barcodescanner.R;

import app.startup.StyleableIds;

public final class ExpandableCardView extends FrameLayout {
   public final FrameLayout bodyContainer;
   public final FrameLayout headerContainer;
   /**
    * Counts addView calls, including the one made by inflation, so declared children start at 1.
    */
   public int addCount;

   public ExpandableCardView(Context context, AttributeSet attrs) {
      super(context, attrs, 0, 0);
      Intrinsics.checkNotNullParameter(context, "context");
      View rootLayout = LayoutInflater.from(context).inflate(R.layout.layout_expandable_card_view, this, true);
      View cardView = rootLayout.findViewById(R.id.card_container);
      // Throws before the cast if the inflated layout has no view with this id.
      Intrinsics.checkNotNullExpressionValue(cardView, "findViewById(...)");
      MaterialCardView card = (MaterialCardView)cardView;
      View expandableChild = rootLayout.findViewById(R.id.expandable_view);
      Intrinsics.checkNotNullExpressionValue(expandableChild, "findViewById(...)");
      ExpandableView expandableView = (ExpandableView)expandableChild;
      this.headerContainer = rootLayout.findViewById(R.id.header_container);
      this.bodyContainer = rootLayout.findViewById(R.id.body_container);
      TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.buttonAttrs, 0, 0);

      try {
         // Index 1 is the initial expanded flag (default false), and index 0 turns compat padding
         // on or off (default true).
         boolean isInitiallyExpanded = typedArray.getBoolean(1, false);
         boolean elevationEnabled = typedArray.getBoolean(0, true);
         if (isInitiallyExpanded) {
            // This acts only when the state differs, using the same steps as
            // ExpandableView.onClick. arrowIcon is assigned only in
            // ExpandableView.onAttachedToWindow, so it is still null during this constructor and
            // the rotation is skipped; the later attach then sets the arrow and the body from the
            // flag.
            if (!expandableView.expanded) {
               // ViewGroupKt.get throws IndexOutOfBoundsException if the ExpandableView has fewer
               // than two children at this point.
               View view = ViewGroupKt.get(expandableView, 1);
               expandableView.expanded = true;
               if (expandableView.arrowIcon != null) {
                  ViewPropertyAnimator animator = expandableView.arrowIcon.animate();
                  if (animator != null) {
                     ViewPropertyAnimator rotation = animator.rotation(180.0F);
                     if (rotation != null) {
                        rotation.start();
                     }
                  }
               }

               view.setVisibility(View.VISIBLE);
            }
         } else if (expandableView.expanded) {
            View view = ViewGroupKt.get(expandableView, 1);
            expandableView.expanded = false;
            if (expandableView.arrowIcon != null) {
               ViewPropertyAnimator animator = expandableView.arrowIcon.animate();
               if (animator != null) {
                  ViewPropertyAnimator rotation = animator.rotation(0.0F);
                  if (rotation != null) {
                     rotation.start();
                  }
               }
            }

            view.setVisibility(View.GONE);
         }

         // The attribute read at index 0 ends up here as the compat padding switch.
         card.setUseCompatPadding(elevationEnabled);
      } finally {
         typedArray.recycle();
      }

   }

   // The first child is the inflated layout itself; the declared header and body go into their containers.
   @Override
   public final void addView(View child, int index, ViewGroup.LayoutParams params) {
      int count = this.addCount;
      this.addCount = count + 1;
      // The header and body are added without the passed index or params; a third declared child
      // throws, and the count has already been bumped.
      switch(count) {
      case 0:
         super.addView(child, index, params);
         break;
      case 1:
         headerContainer.addView(child);
         break;
      case 2:
         bodyContainer.addView(child);
         break;
      default:
         throw sneakyThrow(new Exception("ExpandableCardView must have two children"));
      }

   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so the Throwable leaves unchanged; the RuntimeException return
      // type only lets callers write throw.
      throw (T) thrown;
   }
}
