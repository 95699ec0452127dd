/*
 * Wraps a context in the theme overlay named by the view's style attributes, then layers a theme
 * taken from the view's own attributes on top. When no overlay is named, or the context already
 * carries that overlay, the original context comes back unchanged.
 */
package app.ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import m.ThemedContextWrapper;

public abstract class ThemeOverlayUtils {
   public static final int[] themeAttrs;
   public static final int[] styleAttrs;

   static {
      int[] themeIds = new int[]{16842752, 2130969850};
      themeAttrs = themeIds;
      int[] styleIds = new int[]{2130969435};
      styleAttrs = styleIds;
   }

   public static Context wrapWithThemeOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      TypedArray styleArray = context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
      int overlayRes = styleArray.getResourceId(0, 0);
      styleArray.recycle();
      boolean alreadyWrapped;
      // A wrapper holding the same overlay is reused, so nesting does not stack the same overlay
      // twice; a wrapper holding a different overlay is wrapped again.
      if (context instanceof ThemedContextWrapper && ((ThemedContextWrapper)context).themeResource == overlayRes) {
         alreadyWrapped = true;
      } else {
         alreadyWrapped = false;
      }

      if (overlayRes != 0 && !alreadyWrapped) {
         ThemedContextWrapper wrapped = new ThemedContextWrapper(context, overlayRes);
         TypedArray themeArray = context.obtainStyledAttributes(attrs, themeAttrs);
         int themeRes = themeArray.getResourceId(0, 0);
         int fallbackThemeRes = themeArray.getResourceId(1, 0);
         themeArray.recycle();
         // The first entry wins and the second serves only as a fallback: the pair (0, R) applies
         // R, while (0, 0) returns the wrapper with its overlay alone.
         if (themeRes == 0) {
            themeRes = fallbackThemeRes;
         }

         if (themeRes != 0) {
            // Passing true forces these values over any the overlay already set.
            wrapped.getTheme().applyStyle(themeRes, true);
         }

         return wrapped;
      } else {
         return context;
      }
   }
}
