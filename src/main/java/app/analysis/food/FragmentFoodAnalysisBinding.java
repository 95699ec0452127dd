/*
 * Looks up every view of the food screen once, by id, when the layout is inflated, and keeps them
 * in final fields for FoodAnalysisFragment. inflate is the only way to build one: it inflates
 * fragment_food_analysis without attaching it, casts the root to NestedScrollView and passes it to
 * the private constructor. A field is null if the layout has no view with its id, because
 * findViewById returns null then.
 */
package app.analysis.food;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.norrolia.barcodescanner.R;

/**
 * Binding of fragment_food_analysis, the food product screen.
 */
public final class FragmentFoodAnalysisBinding implements ViewBinding {
    public final NestedScrollView root;
    public final ImageView imageView;
    public final TextView nameTextView;
    public final TextView brandsTextView;
    public final TextView quantityTextView;
    public final TextView scoresTextView;
    public final MaterialCardView veggieCardView;
    public final TextView veggieTextView;
    public final TextView nutritionTitleTextView;
    public final LinearLayout nutritionLayout;
    public final TextView ingredientsTitleTextView;
    public final TextView ingredientsTextView;
    public final TextView additivesTitleTextView;
    public final RecyclerView additivesRecyclerView;
    public final TextView allergensTitleTextView;
    public final TextView allergensTextView;
    public final FrameLayout labelsFrame;
    public final FrameLayout salesCountriesFrame;
    public final FrameLayout originsCountriesFrame;
    public final FrameLayout footerFrame;

    /**
     * Private, so every binding comes from inflate with a root of this layout.
     */
    private FragmentFoodAnalysisBinding(NestedScrollView root) {
        this.root = root;
        // The generic findViewById takes its type from the field it is assigned to, so a view of
        // another class under that id fails here with ClassCastException.
        imageView = root.findViewById(R.id.fragment_food_analysis_image_view);
        nameTextView = root.findViewById(R.id.fragment_food_analysis_name_text_view);
        brandsTextView = root.findViewById(R.id.fragment_food_analysis_brands_text_view);
        quantityTextView = root.findViewById(R.id.fragment_food_analysis_quantity_text_view);
        scoresTextView = root.findViewById(R.id.fragment_food_analysis_scores_text_view);
        veggieCardView = root.findViewById(R.id.fragment_food_analysis_veggie_card_view);
        veggieTextView = root.findViewById(R.id.fragment_food_analysis_veggie_text_view);
        nutritionTitleTextView = root.findViewById(R.id.fragment_food_analysis_nutrition_title_text_view);
        nutritionLayout = root.findViewById(R.id.fragment_food_analysis_nutrition_layout);
        ingredientsTitleTextView = root.findViewById(R.id.fragment_food_analysis_ingredients_title_text_view);
        ingredientsTextView = root.findViewById(R.id.fragment_food_analysis_ingredients_text_view);
        additivesTitleTextView = root.findViewById(R.id.fragment_food_analysis_additives_title_text_view);
        additivesRecyclerView = root.findViewById(R.id.fragment_food_analysis_additives_recycler_view);
        allergensTitleTextView = root.findViewById(R.id.fragment_food_analysis_allergens_title_text_view);
        allergensTextView = root.findViewById(R.id.fragment_food_analysis_allergens_text_view);
        labelsFrame = root.findViewById(R.id.fragment_food_analysis_labels_frame_layout);
        salesCountriesFrame = root.findViewById(R.id.fragment_food_analysis_sales_countries_frame_layout);
        originsCountriesFrame = root.findViewById(R.id.fragment_food_analysis_origins_countries_frame_layout);
        footerFrame = root.findViewById(R.id.fragment_food_analysis_footer_frame_layout);
    }

    public static FragmentFoodAnalysisBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot false leaves adding the root to parent to the caller, which returns it from
        // onCreateView; the cast needs the layout's root element to be a NestedScrollView.
        return new FragmentFoodAnalysisBinding((NestedScrollView) inflater.inflate(R.layout.fragment_food_analysis, parent, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
