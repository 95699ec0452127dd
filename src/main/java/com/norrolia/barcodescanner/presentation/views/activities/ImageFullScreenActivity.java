/*
 * Shows one barcode image full screen with only an up button in the toolbar. The image properties
 * come as a serializable intent extra and are rendered to a bitmap by BarcodeImageFragment.render.
 */
package com.norrolia.barcodescanner.presentation.views.activities;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.IntentCompat;

import app.barcode.databinding.ActivityImageFullScreenBinding;
import app.barcode.ui.ViewBindingFactory;
import app.barcode2.BarcodeImageProperties;
import app.image.BarcodeImageFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * A barcode image over the whole screen, drawn from the BarcodeImageProperties extra
 * "barcodeImageGeneratorPropertiesKey".
 */
public final class ImageFullScreenActivity extends AppCompatActivity {
    private final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBindingFactory(this, 9));

    public final ActivityImageFullScreenBinding getBinding() {
        return (ActivityImageFullScreenBinding) this.binding.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityImageFullScreenBinding binding = getBinding();
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // An empty title leaves the toolbar with just the up arrow over the image.
            actionBar.setTitle("");
        }
        // The typed getter returns null when the extra is missing or is not a
        // BarcodeImageProperties.
        BarcodeImageProperties properties = IntentCompat.getSerializableExtra(getIntent(), BarcodeImageFragment.PROPERTIES_KEY, BarcodeImageProperties.class);
        Bitmap bitmap = properties == null ? null : BarcodeImageFragment.render(this, properties);
        // Without properties, or when rendering yields no bitmap, the image view is left empty and
        // the screen still opens.
        if (bitmap != null) {
            binding.imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
