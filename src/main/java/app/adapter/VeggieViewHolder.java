/*
 * Ties a row binding to RecyclerView: the binding's root becomes the item view, and its context is
 * read once at construction.
 */
package app.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of the vegan/vegetarian ingredient list; keeps the row's context for the status
 * texts and colours.
 */
public final class VeggieViewHolder extends RecyclerView.ViewHolder {
    public final VeggieItemBinding binding;
    public final Context context;

    public VeggieViewHolder(VeggieItemBinding binding) {
        super(binding.root);
        this.binding = binding;
        this.context = binding.root.getContext();
    }
}
