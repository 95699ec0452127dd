/*
 * Wraps a screen's content in a shared frame of app bar, toolbar and scroll area that is inflated
 * from a layout resource into this view. Inflation makes the first addView call, and addView
 * counts calls so that the one child declared inside this view in XML goes into the scroll content
 * instead of sitting beside the frame. Getters expose the three inner views.
 */
package com.norrolia.barcodescanner.presentation.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import com.norrolia.barcodescanner.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityLayout extends FrameLayout {
   public final AppBarLayout appBarLayout;
   public final FrameLayout scrollContent;
   public final MaterialToolbar toolbar;
   /**
    * Counts every addView call, including the one made by inflation and any call that throws.
    */
   public int addCount;

   public ActivityLayout(Context context, AttributeSet attrs) {
      super(context, attrs, 0, 0);
      Intrinsics.checkNotNullParameter(context, "context");
      View rootLayout = LayoutInflater.from(context).inflate(R.layout.layout_activity, this, true);
      this.appBarLayout = rootLayout.findViewById(R.id.app_bar);
      this.toolbar = rootLayout.findViewById(R.id.m_toolbar);
      this.scrollContent = rootLayout.findViewById(R.id.scroll_content);
   }

   // The first child is the inflated layout itself; the declared child goes into the scroll content.
   @Override
   public final void addView(View child, int index, ViewGroup.LayoutParams params) {
      int count = this.addCount;
      this.addCount = count + 1;
      // The index and params are passed on only for the frame. The declared child goes into scroll
      // content without them, so it keeps its own layout params or gets the container's default.
      switch(count) {
      case 0:
         super.addView(child, index, params);
         break;
      case 1:
         this.scrollContent.addView(child);
         break;
      default:
         // The counter is already bumped, so a second declared child and any later call end here.
         throw sneakyThrow(new Exception("ActivityLayout must have one child"));
      }

   }

   public final AppBarLayout getAppBarLayout() {
      return this.appBarLayout;
   }

   public final MaterialToolbar getToolbar() {
      return this.toolbar;
   }

   public final FrameLayout getScrollContent() {
      return this.scrollContent;
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so the Throwable leaves unchanged; the RuntimeException return
      // type only lets callers write throw.
      throw (T) thrown;
   }
}
