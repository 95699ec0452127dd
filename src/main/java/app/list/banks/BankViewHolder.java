/*
 * Turns taps on a bank row's card into BankListener calls. item and listenerRef are public and set
 * from outside, and the handlers read both only when a tap happens. A null item, a cleared or
 * missing listener, or a row with no adapter position drops the event.
 */
package app.list.banks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

/**
 * Row holder of the bank list; clicks and long presses on the card go to the BankListener.
 */
public final class BankViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public final BankItemBinding binding;
    public BankItem item;
    /**
     * A raw WeakReference, so the holder does not keep the listener alive. Once the reference is
     * cleared, taps are ignored.
     */
    public WeakReference listenerRef;

    public BankViewHolder(BankItemBinding binding) {
        super(binding.root);
        this.binding = binding;
        binding.foregroundCardView.setOnClickListener(this);
        binding.foregroundCardView.setOnLongClickListener(this);
    }

    private BankListener listener() {
        WeakReference ref = this.listenerRef;
        return ref != null ? (BankListener) ref.get() : null;
    }

    @Override
    public void onClick(View view) {
        BankItem bankItem = this.item;
        BankListener listener = listener();
        // Read at tap time, so a row that moved reports its current position, not the one it was
        // bound at.
        int position = getBindingAdapterPosition();
        // NO_POSITION comes up while the row is being removed or before it is bound. The tap is
        // then dropped rather than reported with a stale index.
        if (bankItem != null && listener != null && position != RecyclerView.NO_POSITION) {
            listener.onBankClick(bankItem, position);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        BankItem bankItem = this.item;
        BankListener listener = listener();
        int position = getBindingAdapterPosition();
        if (bankItem != null && listener != null && position != RecyclerView.NO_POSITION) {
            listener.onBankLongClick(bankItem, position);
            // true consumes the long press, so no click follows. false tells the system the press
            // was not handled.
            return true;
        }
        return false;
    }
}
