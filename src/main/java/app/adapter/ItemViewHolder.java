/*
 * Row holder whose item view is the binding root, keeping the binding so later binds can reach its
 * child views.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TemplateItemBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
   public final TemplateItemBinding binding;

   public ItemViewHolder(TemplateItemBinding binding) {
      super(binding.root);
      this.binding = binding;
   }
}
