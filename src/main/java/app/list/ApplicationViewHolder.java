package app.list;

import androidx.annotation.NonNull;

import app.barcode.creator.ApplicationListener;

import android.view.View;
import android.widget.RelativeLayout;

import recyclerview.ViewHolder;

import java.lang.ref.WeakReference;

import result.ResultBinding;

/**
 * Row holder for the applications list. A click opens the store page of the bound package.
 */
public final class ApplicationViewHolder extends ViewHolder implements View.OnClickListener {
    public ApplicationsItem item;
    public final ResultBinding binding;
    public WeakReference listenerRef;

    public ApplicationViewHolder(@NonNull ResultBinding itemResultBinding) {
        // binding.second must hold the row's root view, since it becomes itemView.
        super((RelativeLayout) itemResultBinding.second);
        binding = itemResultBinding;

        itemView.getRootView().setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        ApplicationsItem applicationsItem = item;
        // Clicks before the first bind, or after the listener has been collected, do nothing.
        if (applicationsItem != null) {
            WeakReference resultListener = listenerRef;
            if (resultListener != null) {
                // It's a good idea to check if the object still exists
                ApplicationListener listener = (ApplicationListener) resultListener.get();

                if (null != listener) {
                    listener.marketUrl = "market://details?id=" + applicationsItem.packageName;
                    listener.openMarket();
                }
            }
        }
    }
}
