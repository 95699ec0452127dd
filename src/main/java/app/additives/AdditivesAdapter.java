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

/**
 * Adapter for additive rows. Each row shows the name, an overexposure-risk icon and label, and one
 * chip per category. Clicks go through the view holder to the info-dialog and web-search
 * functions.
 */
public final class AdditivesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, and this class never adds to it. Rows appear only once items are added to this
     * list from outside.
     */
    public final ArrayList<Additive> additives;
    public final Function2 showInfoDialog;
    public final Function1 searchOnWeb;

    public AdditivesAdapter(Function2 showAdditiveInfoDialog, Function1 searchAdditiveOnTheWeb) {
        Intrinsics.checkNotNullParameter(showAdditiveInfoDialog, "showAdditiveInfoDialog");
        Intrinsics.checkNotNullParameter(searchAdditiveOnTheWeb, "searchAdditiveOnTheWeb");
        showInfoDialog = showAdditiveInfoDialog;
        searchOnWeb = searchAdditiveOnTheWeb;
        additives = new ArrayList<>();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return additives.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AdditiveViewHolder additiveViewHolder = (AdditiveViewHolder) viewHolder;
        Additive additive = additives.get(i);
        Intrinsics.checkNotNullParameter(additive, "additive");
        AdditiveItemBinding binding = additiveViewHolder.binding;
        ((TextView) binding.nameTextView).setText(additive.name);
        // The shared listener dispatches on the number passed with the holder and item. The info
        // button and the category chips use different numbers.
        DispatchingClickListener clickListener = new DispatchingClickListener(additiveViewHolder, 4, additive);
        ((AppCompatButton) binding.infoButton).setOnClickListener(clickListener);

        ImageView imageView = (ImageView) binding.riskImageView;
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
        String string = additiveViewHolder.context.getString(overexposureRisk.labelRes);
        ((TextView) binding.riskTextView).setText(string);
        // Rows with no risk hide the whole risk section instead of showing a label.
        if (overexposureRisk == OverexposureRisk.NONE) {
            ((RelativeLayout) binding.riskLayout).setVisibility(View.GONE);
        } else {
            ((RelativeLayout) binding.riskLayout).setVisibility(View.VISIBLE);
        }
        ChipGroup chipGroup = (ChipGroup) binding.typeChipGroup;
        Intrinsics.checkNotNullExpressionValue(chipGroup, "recyclerViewItemAdditivesTypeChipGroup");
        final List categories = additive.categories;
        // A recycled row still holds the chips of the additive it showed before.
        chipGroup.removeAllViews();
        // An empty category list hides the chip group rather than leaving it visible and empty.
        if (!categories.isEmpty()) {
            chipGroup.setVisibility(View.VISIBLE);
            LayoutInflater layoutInflater = LayoutInflater.from(additiveViewHolder.context);
            for (AdditiveCategory category : (List<AdditiveCategory>) categories) {
                // Each chip is inflated without a parent and then added to the group below.
                View inflate = layoutInflater.inflate(2131493081, null, false);
                if (inflate == null) {
                    throw new NullPointerException("rootView");
                }
                Chip chip = (Chip) inflate;
                chip.setText(category.name);
                chip.setOnClickListener(new DispatchingClickListener(additiveViewHolder, 5, category));
                chipGroup.addView(chip);
            }
        } else {
            chipGroup.setVisibility(View.GONE);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated against the parent for its layout params but not attached, because the
        // RecyclerView attaches rows itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131493064, viewGroup, false);
        int i2 = 2131297146;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131297146);
        if (textView != null) {
            i2 = 2131297147;
            if ((RelativeLayout) ViewBindings.findChildViewById(inflate, 2131297147) != null) {
                i2 = 2131297148;
                AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, 2131297148);
                if (appCompatButton != null) {
                    i2 = 2131297149;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131297149);
                    if (imageView != null) {
                        i2 = 2131297150;
                        RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(inflate, 2131297150);
                        if (relativeLayout3 != null) {
                            i2 = 2131297151;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131297151);
                            if (textView2 != null) {
                                i2 = 2131297152;
                                ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(inflate, 2131297152);
                                if (chipGroup != null) {
                                    AdditiveItemBinding binding = 
                                        new AdditiveItemBinding(
                                            (RelativeLayout) inflate, 
                                            textView, 
                                            appCompatButton, 
                                                imageView, 
                                                relativeLayout3, 
                                                textView2, 
                                                chipGroup);
                                    return new AdditiveViewHolder(binding, showInfoDialog, searchOnWeb);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and i2 still holds that view's id.
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
