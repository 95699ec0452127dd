/*
 * Holds the view binding of a template list item, so an adapter can reach the item's views on
 * every bind without looking them up again.
 */
package app.ui.card;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TemplateItemBinding;

public final class CardViewHolder extends RecyclerView.ViewHolder
{
    public final TemplateItemBinding binding;

    /**
     * The binding's root view becomes the holder's item view.
     */
    public CardViewHolder(TemplateItemBinding binding)
    {
        super(binding.root);
        this.binding = binding;
    }
}
