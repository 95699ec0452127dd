/*
 * Shows one logo per entry of labels. Each row is inflated from recycler_view_item_label, whose
 * root must be an ImageView, and binding hands the address at that position to ImageLoader.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrolia.barcodescanner.R;

import java.util.List;

import app.network.ImageLoader;

/**
 * Row of label logos of a food product; labels holds the addresses of the logos and belongs to
 * the caller, who calls refresh after changing it.
 */
public final class LabelListAdapter extends RecyclerView.Adapter<LabelListAdapter.LabelViewHolder> {
    /**
     * Kept by reference, not copied. The row count follows its size, but rows redraw only after
     * refresh.
     */
    public final List<String> labels;

    public LabelListAdapter(List<String> labels) {
        this.labels = labels;
    }

    public final void refresh() {
        // Rebinds every row, since the adapter is not told which entries changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    @Override
    public LabelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. A layout whose root
        // is not an ImageView fails the cast.
        ImageView imageView = (ImageView) LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_item_label, parent, false);
        return new LabelViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(LabelViewHolder holder, int position) {
        ImageLoader.load(holder.imageView, labels.get(position));
    }

    public static final class LabelViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public LabelViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
