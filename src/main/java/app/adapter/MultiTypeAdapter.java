/*
 * Serves one of three row kinds, chosen once per adapter by viewType rather than per position.
 * Mode 0 shows ItemData entries as clickable icon cards, mode 1 shows VeggieIngredientAnalysis
 * rows with a name and two coloured status texts, and any other value shows ShortcutSpec cards.
 * onCreateViewHolder and onBindViewHolder both switch on the same field, so each holder the first
 * method makes is the class the second casts to. Items is an untyped list whose elements must
 * match the chosen kind, or the cast in the bind step fails.
 */
package app.adapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.barcode.ui.ClickRouter;

import app.ui.card.CardLayoutListener;
import app.ui.card.CardViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.databinding.TemplateItemBinding;

import app.shortcuts.ShortcutSpec;

import com.norrolia.barcodescanner.domain.entity.product.foodProduct.PrimaryVeggieStatus;
import com.norrolia.barcodescanner.domain.entity.product.foodProduct.SecondaryVeggieStatus;
import com.norrolia.barcodescanner.domain.entity.product.foodProduct.VeggieIngredientAnalysis;

public final class MultiTypeAdapter extends RecyclerView.Adapter {
   /**
    * Fixed at construction, so every row gets the same layout and holder; the type argument
    * RecyclerView passes to onCreateViewHolder is never consulted.
    */
   public final int viewType;
   /**
    * Element class depends on viewType: ItemData for 0, VeggieIngredientAnalysis for 1,
    * ShortcutSpec for anything else.
    */
   public List items;

   public MultiTypeAdapter(List items) {
      super();
      // The list constructor always selects mode 1 and rejects a null list, reporting it under the
      // name veggieList.
      this.viewType = 1;
      Intrinsics.checkNotNullParameter(items, "veggieList");
      this.items = items;
   }

   @Override
   public int getItemCount() {
      // Every branch returns the list size, so the count is the same in any mode; a null items
      // list throws here.
      switch(this.viewType) {
      case 0:
         return this.items.size();
      case 1:
         return this.items.size();
      default:
         return this.items.size();
      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
      switch(this.viewType) {
      case 0: {
         Intrinsics.checkNotNullParameter(parent, "parent");
         View view = LayoutInflater.from(parent.getContext()).inflate(2131493063, parent, false);
         // missingId always holds the id looked up next, so the exception names the first required
         // child that is absent; for example, an icon found with no label leaves missingId at the
         // label id.
         int missingId = 2131297293;
         ImageView icon = ViewBindings.findChildViewById(view, 2131297293);
         if (icon != null) {
            // The cast requires the inflated root to be a MaterialCardView; any other root fails
            // with ClassCastException.
            MaterialCardView card = (MaterialCardView)view;
            TextView label = ViewBindings.findChildViewById(view, 2131297295);
            if (label != null) {
               return new ItemViewHolder(new TemplateItemBinding(card, icon, label));
            }

            missingId = 2131297295;
         }

         // Reached only when a lookup returned null; getResourceName turns the numeric id into a
         // readable resource name for the message.
         String resourceName = view.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      case 1: {
         Intrinsics.checkNotNullParameter(parent, "parent");
         View view = LayoutInflater.from(parent.getContext()).inflate(2131493073, parent, false);
         int missingId = 2131297198;
         TextView nameText = ViewBindings.findChildViewById(view, 2131297198);
         if (nameText != null) {
            // As in mode 0, missingId advances just before each lookup, so a missing second or
            // third view is reported by its own id.
            missingId = 2131297199;
            TextView primaryText = ViewBindings.findChildViewById(view, 2131297199);
            if (primaryText != null) {
               missingId = 2131297200;
               TextView secondaryText = ViewBindings.findChildViewById(view, 2131297200);
               if (secondaryText != null) {
                  // The root must be a LinearLayout; the three text views become the name, primary
                  // status and secondary status views.
                  return new VeggieViewHolder(new VeggieItemBinding((LinearLayout)view, nameText, primaryText, secondaryText));
               }
            }
         }

         String resourceName = view.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      default: {
         Intrinsics.checkNotNullParameter(parent, "parent");
         View view = LayoutInflater.from(parent.getContext()).inflate(2131493072, parent, false);
         int missingId = 2131297195;
         ImageView icon = ViewBindings.findChildViewById(view, 2131297195);
         if (icon != null) {
            missingId = 2131297196;
            TextView label = ViewBindings.findChildViewById(view, 2131297196);
            if (label != null) {
               missingId = 2131297197;
               // This third child only has to exist; it is not kept in the binding.
               if (ViewBindings.findChildViewById(view, 2131297197) != null) {
                  MaterialCardView card = (MaterialCardView)view;
                  // Added once per card: the listener rounds the ends on every later layout pass,
                  // so a rebind needs no new one.
                  card.getViewTreeObserver().addOnGlobalLayoutListener(new CardLayoutListener(card));
                  // Mode 0 and this branch build the same TemplateItemBinding but wrap it in
                  // different holders, and only this branch attaches the layout listener.
                  return new CardViewHolder(new TemplateItemBinding(card, icon, label));
               }
            }
         }

         String resourceName = view.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      }
   }

   public MultiTypeAdapter(int viewType) {
      super();
      this.viewType = viewType;
      // Only type 2 gets a fresh empty list here; for other types items stays null and must be
      // assigned through the public field before the adapter is counted.
      switch(viewType) {
      case 2:
         this.items = new ArrayList();
         break;
      default:
         break;
      }

   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // These casts match the holders made in onCreateViewHolder because both methods switch on
      // this.viewType.
      switch(this.viewType) {
      case 0:
         ItemViewHolder itemHolder = (ItemViewHolder)holder;
         ItemData item = (ItemData)this.items.get(position);
         Intrinsics.checkNotNullParameter(item, "item");
         TemplateItemBinding itemBinding = itemHolder.binding;
         // A new ClickRouter on each bind replaces the listener left on a recycled card, so a
         // click reaches the item now shown.
         itemBinding.root.setOnClickListener(new ClickRouter(item, 8));
         itemBinding.icon.setImageResource(item.iconRes);
         itemBinding.label.setText(item.labelRes);
         return;
      case 1:
         VeggieViewHolder veggieHolder = (VeggieViewHolder)holder;
         VeggieIngredientAnalysis analysis = (VeggieIngredientAnalysis)this.items.get(position);
         Intrinsics.checkNotNullParameter(analysis, "veggieIngredientAnalysis");
         VeggieItemBinding veggieBinding = veggieHolder.binding;
         TextView nameView = veggieBinding.nameText;
         String name = analysis.name;
         String shownName = name;
         // A null name shows as "?"; other names are trimmed of surrounding whitespace before
         // formatting, so "  Milk " reaches TextFormatter as "Milk".
         if (name == null) {
            shownName = "?";
         }

         nameView.setText(TextFormatter.format(StringsKt.trim((CharSequence) shownName).toString()));
         PrimaryVeggieStatus primaryStatus = analysis.primaryStatus;
         // The text comes from the holder's stored context, while the colour below is resolved
         // against the view's own context and theme.
         CharSequence primaryText = veggieHolder.context.getText(primaryStatus.textRes);
         TextView primaryView = veggieBinding.primaryStatusText;
         primaryView.setText(primaryText);
         Context primaryContext = primaryView.getContext();
         Intrinsics.checkNotNullExpressionValue(primaryContext, "getContext(...)");
         TypedValue primaryValue = new TypedValue();
         // Resolves through references; when the result carries no resource id, data is the colour
         // itself.
         primaryContext.getTheme().resolveAttribute(primaryStatus.colorAttr, primaryValue, true);
         int primaryColorRes = primaryValue.resourceId;

         // A resourceId of 0 means the theme held a literal colour, taken straight from data;
         // otherwise the colour is loaded from that resource through ContextCompat. valueOf then
         // uses that single colour for every state.
         ColorStateList primaryColors = ColorStateList.valueOf(primaryColorRes == 0 ? primaryValue.data : ContextCompat.getColor(primaryContext, primaryColorRes));
         primaryView.setTextColor(primaryColors);
         SecondaryVeggieStatus secondaryStatus = analysis.secondaryStatus;
         CharSequence secondaryText = veggieHolder.context.getText(secondaryStatus.textRes);
         TextView secondaryView = veggieBinding.secondaryStatusText;
         secondaryView.setText(secondaryText);
         Context secondaryContext = secondaryView.getContext();
         Intrinsics.checkNotNullExpressionValue(secondaryContext, "getContext(...)");
         TypedValue secondaryValue = new TypedValue();
         // Same resolution as the primary status, applied to the secondary view with its own
         // attribute.
         secondaryContext.getTheme().resolveAttribute(secondaryStatus.colorAttr, secondaryValue, true);
         int secondaryColorRes = secondaryValue.resourceId;

         ColorStateList secondaryColors = ColorStateList.valueOf(secondaryColorRes == 0 ? secondaryValue.data : ContextCompat.getColor(secondaryContext, secondaryColorRes));
         secondaryView.setTextColor(secondaryColors);
         return;
      default:
         CardViewHolder cardHolder = (CardViewHolder)holder;
         ShortcutSpec shortcut = (ShortcutSpec)this.items.get(position);
         Intrinsics.checkNotNullParameter(shortcut, "shortcut");
         Context context = cardHolder.itemView.getContext();
         TemplateItemBinding cardBinding = cardHolder.binding;
         cardBinding.icon.setImageResource(shortcut.iconRes);
         // getString returns a plain String, so any styling in the title resource is dropped from
         // the label.
         cardBinding.label.setText(context.getString(shortcut.titleRes));
      }
   }
}
