/*
 * Handles taps on a history row. The adapter sets item and listenerRef, and each tap or long press
 * reads them either to toggle the row in HistoryFragment's selection list or to open the analysis
 * screen. A toggle updates, in order, the row flag, the shared list, the row's redraw and the
 * activity menu.
 */
package items;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.history.HistoryFragment;

import com.norrolia.barcodescanner.presentation.views.activities.BarcodeAnalysisActivity;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Row holder of the history list. A long press selects or unselects the row; while a selection
 * exists a tap does the same, otherwise a tap opens the analysis screen of the row's barcode.
 */
public final class HistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public final HistoryItemBinding binding;
    /**
     * Set by the adapter when it binds the row. It is null until the first bind, which both click
     * handlers check.
     */
    public HistoryEntry item;
    /**
     * Holds the HistoryFragment weakly so that a recycled holder does not keep a destroyed
     * fragment alive; fragment() casts whatever it holds to HistoryFragment.
     */
    public WeakReference listenerRef;

    public HistoryViewHolder(HistoryItemBinding binding) {
        super(binding.root);
        this.binding = binding;
        // The foreground card is what the user sees and touches; the root only holds the swipe
        // background behind it.
        binding.foregroundCardView.setOnClickListener(this);
        binding.foregroundCardView.setOnLongClickListener(this);
    }

    private HistoryFragment fragment() {
        WeakReference ref = this.listenerRef;
        return ref != null ? (HistoryFragment) ref.get() : null;
    }

    @Override
    public void onClick(View view) {
        HistoryEntry entry = this.item;
        HistoryFragment fragment = fragment();
        // Clicks before the first bind, or after the fragment has been collected, do nothing.
        if (entry == null || fragment == null || !fragment.isAdded()) {
            return;
        }
        // A non-empty selection list turns plain taps into selection toggles, so only a long press
        // can start a selection.
        if (!fragment.getHistoryList().isEmpty()) {
            toggleSelection(fragment, entry);
            return;
        }
        Intent intent = new Intent(fragment.requireContext(), BarcodeAnalysisActivity.class);
        // BarcodeAnalysisActivity reads the barcode from the "barcodeKey" extra, the same key the
        // scan path and AnalysisTest use.
        intent.putExtra("barcodeKey", entry.barcode);
        fragment.startActivity(intent);
    }

    @Override
    public boolean onLongClick(View view) {
        HistoryEntry entry = this.item;
        HistoryFragment fragment = fragment();
        if (entry == null || fragment == null || !fragment.isAdded()) {
            return false;
        }
        toggleSelection(fragment, entry);
        return true;
    }

    /**
     * The fragment's list holds the selected barcodes (export and delete read it); the entry's
     * flag only tints the row.
     */
    private void toggleSelection(HistoryFragment fragment, HistoryEntry entry) {
        List selection = fragment.getHistoryList();
        // The flipped flag decides whether the barcode is added to or removed from the shared
        // list. The two stay in step only while every change goes through here.
        entry.selected = !entry.selected;
        if (entry.selected) {
            selection.add(entry.barcode);
        } else {
            selection.remove(entry.barcode);
        }
        // NO_POSITION means the holder is not bound to an adapter row, as during removal.
        // notifyItemChanged needs a valid index, so the redraw is skipped then.
        int position = getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            fragment.historyAdapter.notifyItemChanged(position);
        }
        // The history menu offers "delete selection" only while something is selected.
        fragment.requireActivity().invalidateMenu();
    }
}
