/*
 * Keeps a MaterialCardView pill-shaped by resetting its corner radius to half its height after
 * every global layout pass.
 */
package app.ui.card;

import android.view.ViewTreeObserver;

import com.google.android.material.card.MaterialCardView;

public final class CardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    public final MaterialCardView card;

    public CardLayoutListener(MaterialCardView card)
    {
        this.card = card;
    }

    @Override public void onGlobalLayout()
    {
        // A card 48 pixels high gets radius 24.
        this.card.setRadius((float)this.card.getHeight() / 2.0f);
    }
}
