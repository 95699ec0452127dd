package app.adapter;

import d1.RecyclerHolder;

import q6.TemplateItemBinding;

public final class ItemViewHolder extends RecyclerHolder {
   public final TemplateItemBinding binding;

   /**
    * The binding's root becomes the holder's itemView.
    */
   public ItemViewHolder(TemplateItemBinding binding) {
      super(binding.root);
      this.binding = binding;
   }
}
