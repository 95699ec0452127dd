/*
 * Shows the logos of a food product's labels. onCreateView inflates the section, sets up a
 * horizontal list over labels and keeps the views in binding. showAnalysis reads the product's
 * label tags. With no tags, it hands an empty list straight to ResultDispatcher kind 6. Otherwise
 * it runs LabelsLoader on the IO dispatcher and forwards each result, on the main thread, to the
 * same dispatcher while the view lives.
 */
package app.food

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.LabelListAdapter
import app.barcode.handlers.ResultDispatcher
import app.barcode.interactor.ExportViewModel
import app.base.BaseFragment
import app.velrivex.LabelsLoader
import com.norrolia.barcodescanner.R
import com.norrolia.barcodescanner.domain.entity.analysis.BarcodeAnalysis
import com.norrolia.barcodescanner.domain.entity.analysis.FoodBarcodeAnalysis
import kotlinx.coroutines.Dispatchers
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The labels section of the food screen: the logos of the product's labels, taken from the
 * labels file of Open Food Facts. ResultDispatcher kind 6 fills [labels] and shows or hides the
 * section.
 */
class FoodLabelsFragment : BaseFragment<FoodBarcodeAnalysis>() {
    @JvmField
    val labels = ArrayList<String>()

    @JvmField
    val adapterLazy: Lazy<LabelListAdapter> = lazy { LabelListAdapter(labels) }

    @JvmField
    var binding: FoodLabelsBinding? = null

    private val viewModel: ExportViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_food_analysis_labels, container, false) as LinearLayout
        val recyclerView = root.findViewById<RecyclerView>(R.id.fragment_food_analysis_labels_image_recycler_view)
        // The horizontal layout manager lays the logos out in a single scrolling row.
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = adapterLazy.value
        binding = FoodLabelsBinding(
            root,
            root.findViewById<FrameLayout>(R.id.fragment_food_analysis_labels_image_recycler_view_layout),
            recyclerView
        )
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone, while the fragment itself may stay
        // alive.
        binding = null
    }

    override fun showAnalysis(analysis: BarcodeAnalysis) {
        // The analysis must be a FoodBarcodeAnalysis, or the cast throws ClassCastException. A
        // null tag list is treated the same as an empty one.
        val ids = (analysis as FoodBarcodeAnalysis).labelsTagsList.orEmpty()
        if (ids.isEmpty()) {
            // The empty case dispatches at once, without starting a load and without using
            // viewLifecycleOwner.
            ResultDispatcher(this, 6).invoke(emptyList<Any>())
            return
        }
        val taxonomies = viewModel.exportRepository
        // The liveData block runs on Dispatchers.IO once it has an active observer. Observing with
        // viewLifecycleOwner delivers values on the main thread and removes the observer when the
        // view is destroyed. Each call to showAnalysis creates a new LiveData and a new observer.
        liveData<Any?>(Dispatchers.IO) { LabelsLoader(taxonomies, ids).invoke(this) }
            .observe(viewLifecycleOwner) { ResultDispatcher(this, 6).invoke(it) }
    }
}
