/*
 * Holds one additive row's view binding, the row's Context and the two callbacks the adapter
 * passes in: showInfoDialog takes two arguments and searchOnWeb takes one. Bound click listeners
 * and string lookups reach them through this holder.
 */
package app.additives;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public final class AdditiveViewHolder extends RecyclerView.ViewHolder {
    
    public final AdditiveItemBinding binding;
    public final Function2 showInfoDialog;
    public final Function1 searchOnWeb;
    public final Context context;

    public AdditiveViewHolder(AdditiveItemBinding itemBinding, Function2 showAdditiveInfoDialog, Function1 searchAdditiveOnTheWeb) {
        // itemBinding.root is read by the super call before any check runs, so a null binding
        // fails there and not at the checks below.
        super(itemBinding.root);
        Intrinsics.checkNotNullParameter(showAdditiveInfoDialog, "showAdditiveInfoDialog");
        Intrinsics.checkNotNullParameter(searchAdditiveOnTheWeb, "searchAdditiveOnTheWeb");
        binding = itemBinding;
        showInfoDialog = showAdditiveInfoDialog;
        searchOnWeb = searchAdditiveOnTheWeb;
        // The Context is read once from the root view, so binding code can resolve strings through
        // the holder.
        context = itemBinding.root.getContext();
    }
}
