/*
 * Fills the create tab with one grid card per template. The layout is inflated in onCreateView,
 * and onViewCreated sets a GridLayoutManager whose column count comes from a resource.
 * TemplateAdapter binds each enum constant, by position, to its icon, label and a ClickListener of
 * kind 2. The list never changes after creation, so the adapter never sends change notifications.
 */
package app.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.ClickListener;
import app.barcode.model.BarcodeFormat;
import app.databinding.TemplateItemBinding;

import base.BaseFragment;

import com.norrolia.barcodescanner.R;

/**
 * The create tab of MainActivity: one card for each template of app.barcode.model.BarcodeFormat, in
 * declaration order. A tap opens BarcodeFormCreatorActivity for it (ClickListener default case).
 */
public final class TemplatesFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_create, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.fragment_main_create_recycler_view);
        // The column count comes from an integer resource, so resource qualifiers can vary it. It
        // must be at least 1, or GridLayoutManager throws IllegalArgumentException.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), getResources().getInteger(R.integer.create_template_columns)));
        recyclerView.setAdapter(new TemplateAdapter(this));
    }

    /** The template cards. */
    static final class TemplateAdapter extends RecyclerView.Adapter<TemplateHolder> {
        private final TemplatesFragment host;
        /**
         * The enum is copied once per adapter. A card's position equals the constant's ordinal, so
         * the order on screen follows the declaration order.
         */
        private final BarcodeFormat[] formats = BarcodeFormat.values();

        TemplateAdapter(TemplatesFragment host) {
            this.host = host;
        }

        @Override
        public TemplateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToParent is false because RecyclerView adds the view itself. Passing parent
            // still gives the card the layout params of its parent.
            return new TemplateHolder(TemplateItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(TemplateHolder holder, int position) {
            BarcodeFormat format = formats[position];
            holder.binding.icon.setImageResource(format.iconRes);
            holder.binding.label.setText(format.nameRes);
            // A new listener is built on every bind from this holder's binding and this position's
            // format, so a recycled card never keeps an earlier format.
            holder.binding.root.setOnClickListener(new ClickListener(host, holder.binding, format, 2));
        }

        @Override
        public int getItemCount() {
            return formats.length;
        }
    }

    static final class TemplateHolder extends RecyclerView.ViewHolder {
        final TemplateItemBinding binding;

        TemplateHolder(TemplateItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
