/*
 * Shows one labeled value from a barcode with a copy button, and hides itself whenever the value
 * is empty. The constructor inflates the layout, reads the initial title and contents from XML
 * attributes and then applies the visibility rule. Each contents setter reapplies that rule.
 * copyContents puts the current contents on the clipboard as plain text labeled "contents",
 * through a ClipboardManager resolved lazily on first use.
 */
package com.norrolia.barcodescanner.presentation.customView;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.barcode.ui.ViewBindingFactory;

import kotlin.jvm.internal.Intrinsics;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import com.norrolia.barcodescanner.R;

import app.barcode.ui.ClickRouter;

import app.startup.StyleableIds;

public final class BarcodeParsedView extends FrameLayout {
   public static final int DEFAULT_FLAGS = 0;
   public final TextView contentsView;
   /**
    * The value is produced on the first getValue call, so building the view does not touch the
    * clipboard; getClipboardManager casts that value to ClipboardManager.
    */
   public final Lazy clipboardManager;
   public final TextView titleView;

   public BarcodeParsedView(Context context, AttributeSet attrs) {
      super(context, attrs, 0, 0);
      Intrinsics.checkNotNullParameter(context, "context");
      this.clipboardManager = LazyKt.lazy(new ViewBindingFactory(context, 0));
      View rootLayout = LayoutInflater.from(context).inflate(R.layout.layout_barcode_parsed, this, true);
      this.titleView = rootLayout.findViewById(R.id.title);
      this.contentsView = rootLayout.findViewById(R.id.contents);
      MaterialButton copy = rootLayout.findViewById(R.id.copy);
      // Index 1 of this attribute set is read as the title and index 0 as the contents; a missing
      // attribute gives null, which becomes an empty string.
      TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.cardAttrs, 0, 0);

      try {
         String titleAttr = typedArray.getString(1);
         String title = titleAttr != null ? titleAttr : "";
         this.titleView.setText(title);
         String contentsAttr = typedArray.getString(0);
         String contents = contentsAttr != null ? contentsAttr : "";
         this.contentsView.setText(contents);
         // Called here so that a view declared without contents starts out GONE.
         this.updateVisibility();
      } finally {
         // Recycled in finally so the TypedArray is released even if a setText throws.
         typedArray.recycle();
      }

      copy.setOnClickListener(new ClickRouter(this, 0));
   }

   public final void updateVisibility() {
      // Only the contents decide this, so a title alone never shows the view.
      this.setVisibility(this.contentsView.getText().toString().length() == 0 ? View.GONE : View.VISIBLE);
   }

   /**
    * Null becomes an empty string, so setContentsText(null) leaves the view GONE.
    */
   public final void setContentsText(String text) {
      if (text == null) {
         text = "";
      }

      this.contentsView.setText(text);
      this.updateVisibility();
   }

   /**
    * For the resource-id overload, visibility follows the string that the id resolves to.
    */
   public final void setContentsText(int text) {
      this.contentsView.setText(text);
      this.updateVisibility();
   }

   public final void setTitleText(String text) {
      if (text == null) {
         text = "";
      }

      this.titleView.setText(text);
   }

   public final void setTitleText(int text) {
      this.titleView.setText(text);
   }

   /**
    * Copies the text as it is shown at call time; empty contents copy an empty string.
    */
   public static void copyContents(BarcodeParsedView view) {
      ClipData clip = ClipData.newPlainText("contents", view.contentsView.getText().toString());
      view.getClipboardManager().setPrimaryClip(clip);
   }

   private final ClipboardManager getClipboardManager() {
      return (ClipboardManager) this.clipboardManager.getValue();
   }
}
