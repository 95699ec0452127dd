/*
 * Shows a food product's vegan and vegetarian status as one summary line and lists the status of
 * each ingredient. The FoodBarcodeAnalysis arrives as a serializable intent extra; without it the
 * screen closes at once.
 */
package com.norrolia.barcodescanner.presentation.views.activities

import android.os.Bundle
import android.view.View
import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.MultiTypeAdapter
import app.barcode.databinding.ActivityVeggieBinding
import app.barcode.handlers.BaseActivity
import app.barcode.ui.ViewBindingFactory
import app.base.BaseFragment
import com.norrolia.barcodescanner.R
import com.norrolia.barcodescanner.domain.entity.analysis.FoodBarcodeAnalysis
import com.norrolia.barcodescanner.domain.entity.product.foodProduct.PrimaryVeggieStatus
import com.norrolia.barcodescanner.domain.entity.product.foodProduct.SecondaryVeggieStatus

/**
 * Whether a food product is vegan and vegetarian, and the status of each of its ingredients. The
 * product comes in the intent under "barcodeAnalysisKey".
 */
class VeggieActivity : BaseActivity() {
    private val binding: ActivityVeggieBinding by lazy { ViewBindingFactory(this, 12).invoke() as ActivityVeggieBinding }

    /**
     * Hands BaseActivity the same binding root that onCreate sets as the content view.
     */
    override fun getRootView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.layout.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.veggie_title)

        val analysis = IntentCompat.getSerializableExtra(intent, BaseFragment.ANALYSIS_KEY, FoodBarcodeAnalysis::class.java)
        if (analysis == null) {
            // The return keeps the rest of onCreate from running against a missing analysis.
            finish()
            return
        }
        // A missing status shows as unknown, so the summary always gets both texts.
        val vegan = analysis.veganStatus ?: PrimaryVeggieStatus.VEGAN_STATUS_UNKNOWN
        val vegetarian = analysis.vegetarianStatus ?: SecondaryVeggieStatus.VEGETARIAN_STATUS_UNKNOWN
        binding.statusTextView.text = getString(R.string.veggie_summary, getString(vegan.textRes), getString(vegetarian.textRes))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // A null ingredient list gives an empty list rather than a crash.
        binding.recyclerView.adapter = MultiTypeAdapter(analysis.veggieIngredientList.orEmpty())
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
