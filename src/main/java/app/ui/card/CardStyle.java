package app.ui.card;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TemplateItemBinding;

public final class CardStyle extends RecyclerView.ViewHolder
{
    public final TemplateItemBinding style;

    /**
     * The binding's root view becomes the holder's item view.
     */
    public CardStyle(TemplateItemBinding style)
    {
        super(style.root);
        this.style = style;
    }
}
