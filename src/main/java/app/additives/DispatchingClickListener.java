/*
 * Routes a click on an additive row to one of the holder's two callbacks, chosen by kind, with
 * item carrying the value that callback needs.
 */
package app.additives;

import android.view.View;

/**
 * Click on an additive row: kind 4 is the info button of the additive (its web search), kind 5 a
 * class chip (a dialog with the description of the class).
 */
public final class DispatchingClickListener implements View.OnClickListener {
    public final AdditiveViewHolder holder;
    public final int kind;
    public final Object item;

    public DispatchingClickListener(AdditiveViewHolder holder, int kind, Object item) {
        this.holder = holder;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 4 counts as a class chip, so item must then be an AdditiveCategory
        // or the cast throws ClassCastException.
        if (kind == 4) {
            holder.searchOnWeb.invoke(item);
        } else {
            AdditiveCategory category = (AdditiveCategory) item;
            holder.showInfoDialog.invoke(category.name, category.description);
        }
    }
}
