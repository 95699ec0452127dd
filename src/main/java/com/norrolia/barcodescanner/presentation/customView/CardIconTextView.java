/*
 * Builds a card that shows an optional icon beside a line of text, both set from XML attributes
 * and changeable in code. The constructor inflates the card layout, finds the root card, the icon
 * and the text view, then applies the icon resource and the text. getContent reads back whatever
 * the text view currently shows.
 */
package com.norrolia.barcodescanner.presentation.customView;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import com.norrolia.barcodescanner.R;

import app.startup.StyleableIds;

public final class CardIconTextView extends FrameLayout {
   public final TextView contentView;
   public final ImageView iconView;
   public final MaterialCardView root;

   public CardIconTextView(Context context, AttributeSet attrs) {
      super(context, attrs, 0, 0);
      Intrinsics.checkNotNullParameter(context, "context");
      View rootLayout = LayoutInflater.from(context).inflate(R.layout.layout_card_icon_text, this, true);
      this.root = rootLayout.findViewById(R.id.card_root);
      this.iconView = rootLayout.findViewById(R.id.icon);
      this.contentView = rootLayout.findViewById(R.id.content);
      TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.chipAttrs, 0, 0);

      try {
         // -1 marks an absent attribute, and in that case the icon view keeps whatever the
         // inflated layout gave it.
         int icon = typedArray.getResourceId(0, -1);
         if (icon != -1) {
            this.iconView.setImageResource(icon);
         }

         // A missing text attribute shows as an empty string.
         String contentAttr = typedArray.getString(1);
         String content = contentAttr != null ? contentAttr : "";
         this.contentView.setText(content);
      } finally {
         typedArray.recycle();
      }

   }

   public final MaterialCardView getRoot() {
      return this.root;
   }

   /**
    * Unlike the XML path, where null becomes empty, this setter rejects null through the check.
    */
   public final void setContent(String content) {
      Intrinsics.checkNotNullParameter(content, "content");
      this.contentView.setText(content);
   }

   public final String getContent() {
      return this.contentView.getText().toString();
   }

   /**
    * Sets the drawable directly, without the constructor's -1 check.
    */
   public final void setIcon(int icon) {
      this.iconView.setImageResource(icon);
   }
}
