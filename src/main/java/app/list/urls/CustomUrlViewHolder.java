/*
 * Turns taps on a custom URL row's card into CustomUrlListener calls. item and listenerRef are
 * public fields set from outside, and the handlers read both at tap time. If either is null, the
 * listener has been collected, or the row has no adapter position, the event is dropped.
 */
package app.list.urls;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

/**
 * Row holder of the custom search URL list; clicks and long presses on the card go to the
 * CustomUrlListener.
 */
public final class CustomUrlViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public final CustomUrlItemBinding binding;
    public CustomUrlItem item;
    /**
     * A raw WeakReference, so the holder never keeps the listener alive. After it is cleared, taps
     * do nothing.
     */
    public WeakReference listenerRef;

    public CustomUrlViewHolder(CustomUrlItemBinding binding) {
        super(binding.root);
        this.binding = binding;
        binding.foregroundCardView.setOnClickListener(this);
        binding.foregroundCardView.setOnLongClickListener(this);
    }

    private CustomUrlListener listener() {
        WeakReference ref = this.listenerRef;
        return ref != null ? (CustomUrlListener) ref.get() : null;
    }

    @Override
    public void onClick(View view) {
        CustomUrlItem customUrlItem = this.item;
        CustomUrlListener listener = listener();
        // Read when the tap happens, so the current position is reported even if the row moved
        // since binding.
        int position = getBindingAdapterPosition();
        // NO_POSITION comes up during removal or before binding. Dropping the tap avoids passing a
        // position that no longer matches the data.
        if (customUrlItem != null && listener != null && position != RecyclerView.NO_POSITION) {
            listener.onCustomUrlClick(customUrlItem, position);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        CustomUrlItem customUrlItem = this.item;
        CustomUrlListener listener = listener();
        int position = getBindingAdapterPosition();
        if (customUrlItem != null && listener != null && position != RecyclerView.NO_POSITION) {
            listener.onCustomUrlLongClick(customUrlItem, position);
            // Returning true consumes the long press, so no click fires after it. false leaves the
            // press unhandled.
            return true;
        }
        return false;
    }
}
