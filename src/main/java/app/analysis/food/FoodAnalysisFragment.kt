/*
 * Shows a FoodBarcodeAnalysis in the food layout. onCreateView inflates the binding and attaches
 * the additives adapter; showAnalysis then fills each section in turn and hides those whose data
 * is missing. Additives, allergens and countries are loaded on Dispatchers.IO in liveData blocks
 * from the view model's exportRepository, and observers tied to viewLifecycleOwner fill the views
 * when results arrive. The binding field is the shared state: it is null outside the view's
 * lifetime, so showAnalysis and the later observers check it first. Labels and footer are child
 * fragments given the same analysisArguments.
 */
package app.analysis.food

import android.app.SearchManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.additives.Additive
import app.additives.AdditivesAdapter
import app.barcode.detail.BarcodeFooterFragment
import app.barcode.interactor.ExportViewModel
import app.barcode.interactor.ViewActionHandler
import app.base.BaseFragment
import app.extensions.FragmentExtensions
import app.food.FoodLabelsFragment
import app.model.Allergen
import app.model.Country
import app.network.ImageLoader
import app.velrivex.AdditivesDownloader
import app.velrivex.AllergensLoader
import app.velrivex.CountriesLoader
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.norrolia.barcodescanner.R
import com.norrolia.barcodescanner.domain.entity.analysis.BarcodeAnalysis
import com.norrolia.barcodescanner.domain.entity.analysis.FoodBarcodeAnalysis
import com.norrolia.barcodescanner.presentation.customView.HorizontalGraphView
import com.norrolia.barcodescanner.presentation.views.activities.VeggieActivity
import kotlinx.coroutines.Dispatchers
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.DecimalFormat
import kotlin.jvm.internal.Reflection

/**
 * The food product screen (also pet food and beauty products, which share the schema): name and
 * picture, scores, vegan/vegetarian status (opening VeggieActivity), nutrition facts, ingredients,
 * additives, allergens, labels and countries. The names of additives, allergens and countries come
 * from the Open Food Facts taxonomies, fetched through the ExportViewModel's loaders.
 */
class FoodAnalysisFragment : BaseFragment<FoodBarcodeAnalysis>() {
    @JvmField
    var binding: FragmentFoodAnalysisBinding? = null

    /**
     * Koin resolves the view model on first access; only its exportRepository is used, as the
     * source for the three loaders.
     */
    private val viewModel: ExportViewModel by viewModel()

    /**
     * Made with the fragment, so it outlives view recreation. The first callback gets a title and
     * a nullable text for the dialog, the second the additive to search for; the casts assume the
     * adapter passes those types.
     */
    private val additivesAdapter = AdditivesAdapter(
        { title, text -> showAdditiveInfoDialog(title as String, text as String?) },
        { additive -> searchAdditiveOnTheWeb(additive as Additive) }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentFoodAnalysisBinding.inflate(inflater, container)
        // A RecyclerView lays out nothing without a layout manager, so it gets one along with the
        // adapter that showAdditives later fills.
        binding.additivesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.additivesRecyclerView.adapter = additivesAdapter
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view tree be collected and makes showAnalysis and
        // the allergen observer return early.
        binding = null
    }

    override fun showAnalysis(analysis: BarcodeAnalysis) {
        val food = analysis as FoodBarcodeAnalysis
        val binding = binding ?: return
        ImageLoader.load(binding.imageView, food.imageUrl)
        FragmentExtensions.setTextOrHide(binding.nameTextView, binding.nameTextView, food.name)
        FragmentExtensions.setTextOrHide(binding.brandsTextView, binding.brandsTextView, food.brands)
        FragmentExtensions.setTextOrHide(binding.quantityTextView, binding.quantityTextView, food.quantity)
        // Missing scores are left out: grade "b" with NOVA group 4 gives two lines, the first
        // showing "B"; with neither the joined text is empty.
        val scores = listOfNotNull(
            food.nutriScoreGrade?.let { getString(R.string.food_nutriscore, it.uppercase()) },
            food.novaGroup?.let { getString(R.string.food_nova_group, it) }
        ).joinToString("\n")
        FragmentExtensions.setTextOrHide(binding.scoresTextView, binding.scoresTextView, scores)
        showVeggieStatus(binding, food)
        showNutrition(binding, food)
        FragmentExtensions.setTextOrHide(binding.ingredientsTextView, binding.ingredientsTextView, food.ingredientsText)
        // Copies the visibility that setTextOrHide has just set on the text, so title and text
        // appear and hide together; it must follow that call.
        binding.ingredientsTitleTextView.visibility = binding.ingredientsTextView.visibility
        showAdditives(binding, food)
        showAllergens(binding, food)
        FragmentExtensions.applyFragment(this, binding.labelsFrame.id, Reflection.getOrCreateKotlinClass(FoodLabelsFragment::class.java), analysisArguments)
        showCountries(food)
        FragmentExtensions.applyFragment(this, binding.footerFrame.id, Reflection.getOrCreateKotlinClass(BarcodeFooterFragment::class.java), analysisArguments)
    }

    /**
     * Fills container with a title and a text, or hides it when there is no text.
     */
    fun showLabeledText(container: FrameLayout, title: String, text: String?, onClick: View.OnClickListener?) {
        // Clearing first means a second fill replaces the old row instead of stacking another.
        container.removeAllViews()
        // Null, empty or whitespace-only text hides the container, which removeAllViews has
        // already left empty.
        if (text.isNullOrBlank()) {
            container.visibility = View.GONE
            return
        }
        // With attachToRoot false the template itself is returned, and it is added by hand once
        // its texts and listener are set.
        val view = layoutInflater.inflate(R.layout.template_labeled_text, container, false)
        view.findViewById<TextView>(R.id.template_labeled_text_title).text = title
        view.findViewById<TextView>(R.id.template_labeled_text_text).text = text
        // A null onClick clears any earlier listener; a non-null one also makes the row clickable.
        view.setOnClickListener(onClick)
        container.addView(view)
        container.visibility = View.VISIBLE
    }

    private fun showVeggieStatus(binding: FragmentFoodAnalysisBinding, food: FoodBarcodeAnalysis) {
        val vegan = food.veganStatus
        val vegetarian = food.vegetarianStatus
        // The summary string needs both statuses, so one missing status hides the whole card.
        if (vegan == null || vegetarian == null) {
            binding.veggieCardView.visibility = View.GONE
            return
        }
        binding.veggieTextView.text = getString(R.string.veggie_summary, getString(vegan.textRes), getString(vegetarian.textRes))
        binding.veggieCardView.visibility = View.VISIBLE
        binding.veggieCardView.setOnClickListener {
            // The whole analysis goes into the extras under ANALYSIS_KEY, so FoodBarcodeAnalysis
            // has to be Parcelable or Serializable for putExtra.
            startActivity(Intent(requireContext(), VeggieActivity::class.java).putExtra(ANALYSIS_KEY, food))
        }
    }

    private fun showNutrition(binding: FragmentFoodAnalysisBinding, food: FoodBarcodeAnalysis) {
        val layout = binding.nutritionLayout
        // Rows are removed first so a repeated showAnalysis rebuilds the list instead of appending
        // to it.
        layout.removeAllViews()
        // Energy, carbohydrates, fibre and proteins pass no levels and get a row without a graph;
        // fat, saturated fat, sugars and salt get their thresholds.
        addNutrient(layout, R.string.nutrient_energy, food.energyKcal100g, R.string.nutrient_value_kcal, null)
        addNutrient(layout, R.string.nutrient_fat, food.fat100g, R.string.nutrient_value_grams, FAT_LEVELS)
        addNutrient(layout, R.string.nutrient_saturated_fat, food.saturatedFat100g, R.string.nutrient_value_grams, SATURATED_FAT_LEVELS)
        addNutrient(layout, R.string.nutrient_carbohydrates, food.carbohydrates100g, R.string.nutrient_value_grams, null)
        addNutrient(layout, R.string.nutrient_sugars, food.sugars100g, R.string.nutrient_value_grams, SUGARS_LEVELS)
        addNutrient(layout, R.string.nutrient_fiber, food.fiber100g, R.string.nutrient_value_grams, null)
        addNutrient(layout, R.string.nutrient_proteins, food.proteins100g, R.string.nutrient_value_grams, null)
        addNutrient(layout, R.string.nutrient_salt, food.salt100g, R.string.nutrient_value_grams, SALT_LEVELS)
        // Visibility follows hasNutriments alone, however many rows addNutrient added.
        val visibility = if (food.hasNutriments) View.VISIBLE else View.GONE
        binding.nutritionTitleTextView.visibility = visibility
        layout.visibility = visibility
    }

    /**
     * One row of the nutrition facts; levels (low up to, high from) add the graph of the value.
     */
    private fun addNutrient(layout: LinearLayout, nameRes: Int, value: Double?, unitRes: Int, levels: Pair<Float, Float>?) {
        // A null value adds no row at all.
        value ?: return
        val row = layoutInflater.inflate(R.layout.template_nutrient_row, layout, false)
        row.findViewById<TextView>(R.id.template_nutrient_row_name).setText(nameRes)
        // "0.##" keeps at most two decimals and drops trailing zeros, rounding half-even: 3.0
        // shows as 3, 17.456 as 17.46.
        row.findViewById<TextView>(R.id.template_nutrient_row_value).text = getString(unitRes, DecimalFormat("0.##").format(value))
        if (levels != null) {
            val graph = row.findViewById<HorizontalGraphView>(R.id.template_nutrient_row_graph)
            graph.firstValue = levels.first
            graph.secondValue = levels.second
            // The scale runs to 1.5 times the high threshold, or to the value if that is larger,
            // so the pointer stays on the graph: salt levels 0.3/1.5 give 2.25, and a salt value
            // of 3.0 widens the scale to 3.0.
            graph.scaleMax = maxOf(levels.second * 1.5f, value.toFloat())
            graph.pointerValue = value.toFloat()
            graph.visibility = View.VISIBLE
            // Asks for a redraw, since the graph's four values have changed.
            graph.invalidate()
        }
        layout.addView(row)
    }

    private fun showAdditives(binding: FragmentFoodAnalysisBinding, food: FoodBarcodeAnalysis) {
        // A null tag list counts as empty; then title and list are hidden and nothing is fetched.
        val codes = food.additivesTagsList.orEmpty()
        val visibility = if (codes.isEmpty()) View.GONE else View.VISIBLE
        binding.additivesTitleTextView.visibility = visibility
        binding.additivesRecyclerView.visibility = visibility
        if (codes.isEmpty()) {
            return
        }
        // The repository is read here on the main thread and captured, so the IO block never
        // touches the view model.
        val taxonomies = viewModel.exportRepository
        // AdditivesDownloader runs on Dispatchers.IO with the liveData block's scope as its
        // argument; what it emits reaches the observer on the main thread, and only while the view
        // lifecycle is active.
        liveData<Any?>(Dispatchers.IO) { AdditivesDownloader(taxonomies, codes).invoke(this) }
            .observe(viewLifecycleOwner) { additives ->
                additivesAdapter.additives.clear()
                // The emitted value is typed Any?, so the cast relies on AdditivesDownloader
                // emitting a List<Additive>; clearing first replaces the earlier rows instead of
                // adding to them.
                @Suppress("UNCHECKED_CAST")
                additivesAdapter.additives.addAll(additives as List<Additive>)
                // The whole list was replaced, so every row is redrawn.
                additivesAdapter.notifyDataSetChanged()
            }
    }

    private fun showAllergens(binding: FragmentFoodAnalysisBinding, food: FoodBarcodeAnalysis) {
        val ids = food.allergensTagsList.orEmpty()
        // Both views start hidden and only the observer shows them, once names have arrived.
        binding.allergensTitleTextView.visibility = View.GONE
        binding.allergensTextView.visibility = View.GONE
        if (ids.isEmpty()) {
            return
        }
        val taxonomies = viewModel.exportRepository
        liveData<Any?>(Dispatchers.IO) { AllergensLoader(taxonomies, ids).invoke(this) }
            .observe(viewLifecycleOwner) { allergens ->
                val view = this.binding ?: return@observe
                // The observer runs later, so it reads the binding field again and returns if the
                // view is gone; titles are joined with commas, as in "Milk, Soy".
                @Suppress("UNCHECKED_CAST")
                val text = (allergens as List<Allergen>).joinToString(", ") { it.title }
                FragmentExtensions.setTextOrHide(view.allergensTextView, view.allergensTextView, text)
                // The title follows the visibility setTextOrHide has just given the text.
                view.allergensTitleTextView.visibility = view.allergensTextView.visibility
            }
    }

    /**
     * Names the sales and origin countries through the countries taxonomy; ViewActionHandler
     * case 3 fills the two rows.
     */
    private fun showCountries(food: FoodBarcodeAnalysis) {
        // Sales and origin tags are merged and deduplicated, so a country in both lists is looked
        // up once: [en:france, en:italy] plus [en:france] gives [en:france, en:italy].
        val ids = (food.salesCountriesTagsList.orEmpty() + food.originsCountriesTagsList.orEmpty()).distinct()
        val taxonomies = viewModel.exportRepository
        // Unlike additives and allergens, this load runs even when both tag lists are empty.
        liveData<Any?>(Dispatchers.IO) { CountriesLoader(taxonomies, ids).invoke(this) }
            .observe(viewLifecycleOwner) { countries ->
                if (binding != null) {
                    ViewActionHandler(this, 3, food).invoke(countries)
                }
            }
    }

    /**
     * A null text shows additive_no_description instead; the OK button only closes the dialog.
     */
    private fun showAdditiveInfoDialog(title: String, text: String?) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setMessage(text ?: getString(R.string.additive_no_description))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    private fun searchAdditiveOnTheWeb(additive: Additive) {
        // startActivity throws ActivityNotFoundException when no app handles a web search, and the
        // catch turns that into a toast instead of a crash.
        try {
            startActivity(Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, additive.name))
        } catch (e: ActivityNotFoundException) {
            showToast(R.string.toast_no_app_to_complete_action)
        }
    }

    companion object {
        // Per 100 g: up to the first value the level is low, from the second it is high
        // (the thresholds of the UK front-of-pack scheme that Open Food Facts shows).
        private val FAT_LEVELS = 3f to 17.5f
        private val SATURATED_FAT_LEVELS = 1.5f to 5f
        private val SUGARS_LEVELS = 5f to 22.5f
        private val SALT_LEVELS = 0.3f to 1.5f

        /**
         * The countries of tags by their names, separated by commas: a tag the taxonomy does not
         * name shows as it is. Null when there are no tags.
         */
        @JvmStatic
        fun formatCountryTags(tags: List<String>?, countries: List<Country>): String? {
            // A null list and an empty list both give null.
            if (tags.isNullOrEmpty()) {
                return null
            }
            // Tags are matched by exact id, one linear search each: with a country en:france
            // titled France, the tags [en:france, en:xx] give "France, en:xx".
            return tags.joinToString(", ") { tag -> countries.firstOrNull { it.id == tag }?.title ?: tag }
        }
    }
}
