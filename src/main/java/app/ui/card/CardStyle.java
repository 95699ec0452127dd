package app.ui.card;

import app.list.ItemHolder;

import app.databinding.TemplateItemBinding;

public final class CardStyle extends ItemHolder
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
