/*
 * Hosts the creator form for one template. onCreate sets up the toolbar, registers the back
 * callback and then starts FormCreatorSetupCoroutine on the lifecycle scope, which fills
 * formFragment. The system back key and the toolbar's up arrow both end in the same
 * ResultDispatcher callback, so the form leaves the screen the same way from either.
 */
package com.norrolia.barcodescanner.presentation.views.activities;

import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcherKt;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import app.barcode.creator.BaseFormCreatorFragment;
import app.barcode.handlers.FormCreatorBinder;
import app.barcode.handlers.FormCreatorSetupCoroutine;
import app.barcode.handlers.ResultDispatcher;
import app.databinding.FormCreatorBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The code creator for one template, opened from the templates tab with the chosen
 * app.barcode.model.BarcodeFormat under "barcodeTypeEnumKey". It shows the template in its header,
 * the message card of a rejected input, and the template's form, whose menu item creates the code.
 */
public final class BarcodeFormCreatorActivity extends AppCompatActivity {
    /** The template from the intent (FormCreatorBinder kind 0); null when the extra is missing. */
    public final Lazy barcodeType = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FormCreatorBinder(this, 0));
    private final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FormCreatorBinder(this, 1));
    /** The form on screen, set by FormCreatorSetupCoroutine and removed on back (ResultDispatcher kind 2). */
    public BaseFormCreatorFragment formFragment;

    public final FormCreatorBinding getBinding() {
        return (FormCreatorBinding) this.binding.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FormCreatorBinding binding = getBinding();
        setContentView(binding.getRoot());
        setSupportActionBar(binding.activityLayout.getToolbar());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Tied to this activity as owner, so the callback works only while the screen is started
        // and is removed on destroy; true enables it from the start.
        OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), this, true, new ResultDispatcher(this, 2));
        // The launch uses the lifecycle scope, so the setup coroutine is cancelled when the
        // activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FormCreatorSetupCoroutine(this, null));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Sending up through the dispatcher makes the toolbar arrow behave exactly like the back
        // key, including the registered callback.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }
}
