package app.additives;

import functions.ContentConverter;
import functions.TwoArgFunction;

import nullcheck.NullChecks;

import android.content.Context;
import android.widget.RelativeLayout;

import recycler.RecyclerViewHolder;

import bindings.AdditiveItemBinding;

/**
 * Holds the row binding, the two click actions, and the root view's context. The adapter uses that
 * context for strings and for inflating chips.
 */
public final class AdditiveViewHolder extends RecyclerViewHolder {
    
    public final AdditiveItemBinding binding;
    public final TwoArgFunction showInfoDialog;
    public final ContentConverter searchOnWeb;
    public final Context context;

    public AdditiveViewHolder(AdditiveItemBinding itemBinding, TwoArgFunction showAdditiveInfoDialog, ContentConverter searchAdditiveOnTheWeb) {
        super((RelativeLayout) itemBinding.root);
        NullChecks.checkParameter("showAdditiveInfoDialog", showAdditiveInfoDialog);
        NullChecks.checkParameter("searchAdditiveOnTheWeb", searchAdditiveOnTheWeb);
        binding = itemBinding;
        showInfoDialog = showAdditiveInfoDialog;
        searchOnWeb = searchAdditiveOnTheWeb;
        context = ((RelativeLayout) itemBinding.root).getContext();
    }
}
