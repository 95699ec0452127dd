/*
 * Row holder for the application list. The adapter stores the bound item and a weak reference to
 * the listener on it. A click on the row combines the two into a market URL and asks the listener
 * to open it.
 */
package app.list;

import androidx.annotation.NonNull;

import app.barcode.creator.ApplicationListener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public final class ApplicationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public ApplicationsItem item;
    public final ApplicationItemBinding binding;
    public WeakReference listenerRef;

    public ApplicationViewHolder(@NonNull ApplicationItemBinding binding) {
        // The binding's root view becomes itemView.
        super(binding.root);
        this.binding = binding;

        // The inflated view has no parent yet, so getRootView() returns itemView itself and the
        // whole row takes clicks.
        itemView.getRootView().setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        ApplicationsItem applicationsItem = item;
        if (applicationsItem != null) {
            WeakReference ref = listenerRef;
            if (ref != null) {
                // It's a good idea to check if the object still exists
                ApplicationListener listener = (ApplicationListener) ref.get();

                if (null != listener) {
                    listener.marketUrl = "market://details?id=" + applicationsItem.packageName;
                    listener.openMarket();
                }
            }
        }
    }
}
