/*
 * Shows a static page with an up arrow in its toolbar, reading no data and keeping no state beyond
 * its view binding. The binding is built on the first getBinding call; LazyThreadSafetyMode.NONE
 * leaves that lazy unsynchronised, so it must be read from a single thread, here the UI thread via
 * onCreate. Without the LinkMovementMethod set in onCreate, a TextView does not react to taps on
 * its link spans.
 */
package com.norrolia.barcodescanner.presentation.views.activities;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.barcode.databinding.ActivityAboutApisBinding;
import app.barcode.ui.ViewBindingFactory;

import com.norrolia.barcodescanner.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Describes the databases the program asks about products, books and music, with their licences.
 */
public final class AboutApisActivity extends AppCompatActivity {
    private final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBindingFactory(this, 1));

    public final ActivityAboutApisBinding getBinding() {
        return (ActivityAboutApisBinding) this.binding.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAboutApisBinding binding = getBinding();
        setContentView(binding.getRoot());
        setSupportActionBar(binding.layout.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setTitle(R.string.about_apis_title);
        // These two texts hold links to the databases and their licences.
        binding.foodFactsTextView.setMovementMethod(LinkMovementMethod.getInstance());
        binding.musicBrainzTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public boolean onSupportNavigateUp() {
        // finish() returns to whatever screen lies below in the back stack; returning true marks
        // the up event handled.
        finish();
        return true;
    }
}
