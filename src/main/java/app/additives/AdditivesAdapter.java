/*
 * Feeds a RecyclerView from a list of additives. onCreateViewHolder inflates a row layout, looks
 * up each required child view and wraps them in an AdditiveItemBinding inside an
 * AdditiveViewHolder that carries the adapter's two callbacks. onBindViewHolder then fills that
 * row from the additive at its position: the name, an info button, a tinted risk icon with a label
 * (hidden for NONE) and one chip per category. Clicks go through DispatchingClickListener, built
 * with the holder, an int code and the item. The adapter only reads the additives list here.
 */
package app.additives;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

public final class AdditivesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Empty at construction. getItemCount and onBindViewHolder read it by index, so a bound
     * position must be below its size at bind time.
     */
    public final ArrayList<Additive> additives;
    /**
     * Both callbacks are handed unchanged to every holder that onCreateViewHolder builds.
     */
    public final Function2 showInfoDialog;
    public final Function1 searchOnWeb;

    public AdditivesAdapter(Function2 showAdditiveInfoDialog, Function1 searchAdditiveOnTheWeb) {
        Intrinsics.checkNotNullParameter(showAdditiveInfoDialog, "showAdditiveInfoDialog");
        Intrinsics.checkNotNullParameter(searchAdditiveOnTheWeb, "searchAdditiveOnTheWeb");
        showInfoDialog = showAdditiveInfoDialog;
        searchOnWeb = searchAdditiveOnTheWeb;
        additives = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        // An empty list gives zero rows.
        return additives.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder returns an AdditiveViewHolder for every
        // viewType.
        AdditiveViewHolder additiveViewHolder = (AdditiveViewHolder) viewHolder;
        Additive additive = additives.get(position);
        Intrinsics.checkNotNullParameter(additive, "additive");
        AdditiveItemBinding binding = additiveViewHolder.binding;
        binding.nameTextView.setText(additive.name);
        // The same listener class is built below with code 5 and a category for each chip. Here it
        // gets code 4 and the whole additive.
        DispatchingClickListener clickListener = new DispatchingClickListener(additiveViewHolder, 4, additive);
        binding.infoButton.setOnClickListener(clickListener);

        ImageView imageView = binding.riskImageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "recyclerViewItemAdditivesOverexposureRiskImageView");
        OverexposureRisk overexposureRisk = additive.overexposureRisk;
        int colorAttr = overexposureRisk.colorAttr;
        Context context = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // resolve the risk's theme attribute and tint the icon with it
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(colorAttr, value, true);
        int resourceId = value.resourceId;
        // With resolveRefs true, an attribute that points at a colour resource yields its id. If
        // the attribute holds a literal, resourceId is 0 and data is the colour itself.
        imageView.setImageTintList(ColorStateList.valueOf(resourceId == 0 ? value.data : ContextCompat.getColor(context, resourceId)));
        // The label text comes from the holder's stored Context, not from the image view's Context
        // used for the tint.
        binding.riskTextView.setText(additiveViewHolder.context.getString(overexposureRisk.labelRes));
        // GONE removes the layout from measuring, so the row takes no space for it. Every other
        // risk sets VISIBLE again, which a recycled row that was hidden before needs.
        if (overexposureRisk == OverexposureRisk.NONE) {
            binding.riskLayout.setVisibility(View.GONE);
        } else {
            binding.riskLayout.setVisibility(View.VISIBLE);
        }
        ChipGroup chipGroup = binding.typeChipGroup;
        Intrinsics.checkNotNullExpressionValue(chipGroup, "recyclerViewItemAdditivesTypeChipGroup");
        final List categories = additive.categories;
        // A recycled row still holds the chips of the additive it showed before.
        chipGroup.removeAllViews();
        // An empty category list hides the group. Otherwise one chip is added per category, in
        // list order.
        if (!categories.isEmpty()) {
            chipGroup.setVisibility(View.VISIBLE);
            LayoutInflater layoutInflater = LayoutInflater.from(additiveViewHolder.context);
            for (AdditiveCategory category : (List<AdditiveCategory>) categories) {
                // Each chip is inflated without a parent and without attaching, then added to the
                // group with addView.
                View inflate = layoutInflater.inflate(2131493081, null, false);
                if (inflate == null) {
                    throw new NullPointerException("rootView");
                }
                // The inflated layout's root must be a Chip, or this cast throws
                // ClassCastException.
                Chip chip = (Chip) inflate;
                chip.setText(category.name);
                // Each chip gets its own listener carrying code 5 and its category, not the
                // additive.
                chip.setOnClickListener(new DispatchingClickListener(additiveViewHolder, 5, category));
                chipGroup.addView(chip);
            }
        } else {
            chipGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The parent is passed so the root gets its layout params, but the view is not attached;
        // RecyclerView attaches it later.
        View view = LayoutInflater.from(parent.getContext()).inflate(2131493064, parent, false);
        // missingId is set to the id about to be looked up before each lookup. If, say, the image
        // view lookup fails, missingId still holds its id and the exception below names that
        // resource.
        int missingId = 2131297146;
        TextView nameTextView = ViewBindings.findChildViewById(view, 2131297146);
        if (nameTextView != null) {
            missingId = 2131297147;
            // This child is only checked for presence; it is not stored in the binding.
            if (ViewBindings.findChildViewById(view, 2131297147) != null) {
                missingId = 2131297148;
                AppCompatButton infoButton = ViewBindings.findChildViewById(view, 2131297148);
                if (infoButton != null) {
                    missingId = 2131297149;
                    ImageView riskImageView = ViewBindings.findChildViewById(view, 2131297149);
                    if (riskImageView != null) {
                        missingId = 2131297150;
                        RelativeLayout riskLayout = ViewBindings.findChildViewById(view, 2131297150);
                        if (riskLayout != null) {
                            missingId = 2131297151;
                            TextView riskTextView = ViewBindings.findChildViewById(view, 2131297151);
                            if (riskTextView != null) {
                                missingId = 2131297152;
                                ChipGroup typeChipGroup = ViewBindings.findChildViewById(view, 2131297152);
                                if (typeChipGroup != null) {
                                    // The root view must be a RelativeLayout for the cast to
                                    // succeed.
                                    AdditiveItemBinding binding = 
                                        new AdditiveItemBinding(
                                            (RelativeLayout) view, 
                                            nameTextView, 
                                            infoButton, 
                                                riskImageView, 
                                                riskLayout, 
                                                riskTextView, 
                                                typeChipGroup);
                                    return new AdditiveViewHolder(binding, showInfoDialog, searchOnWeb);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and missingId still holds that view's id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
