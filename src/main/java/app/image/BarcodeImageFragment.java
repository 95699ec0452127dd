/*
 * Draws one barcode image. onViewCreated reads BarcodeImageProperties from the arguments and asks
 * render for a bitmap. It then shows the bitmap with a full-screen tap handler, or hides the image
 * and shows the error text. render is static and takes any ComponentCallbacks, so other screens
 * can draw the same way. Drawing runs on the main thread while the view is created.
 */
package app.image;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.os.BundleCompat;

import app.barcode2.BarcodeImageProperties;
import app.render.BitmapRenderer;

import base.BaseFragment;

import com.norrolia.barcodescanner.R;
import com.norrolia.barcodescanner.presentation.views.activities.ImageFullScreenActivity;

import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

/**
 * The image of a barcode, drawn by the BitmapRenderer from the BarcodeImageProperties argument
 * "barcodeImageGeneratorPropertiesKey". A tap shows it full screen. Contents the format cannot
 * encode leave a message in place of the image.
 */
public final class BarcodeImageFragment extends BaseFragment {
    /**
     * Used both as the fragment's argument key and as the key of the Intent extra passed to
     * ImageFullScreenActivity.
     */
    public static final String PROPERTIES_KEY = "barcodeImageGeneratorPropertiesKey";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_barcode_image, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView imageView = view.findViewById(R.id.fragment_barcode_image_image_view);
        TextView errorView = view.findViewById(R.id.fragment_barcode_image_error_text_view);
        // requireArguments throws IllegalStateException when the fragment has no arguments. A
        // missing key or a value of another type gives null, which leads to the error text.
        BarcodeImageProperties properties = BundleCompat.getSerializable(requireArguments(), PROPERTIES_KEY, BarcodeImageProperties.class);
        Bitmap bitmap = properties == null ? null : render(this, properties);
        if (bitmap == null) {
            // The error path sets no click listener, so there is nothing to open full screen.
            imageView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
            return;
        }
        imageView.setImageBitmap(bitmap);
        imageView.setOnClickListener(clicked -> {
            Intent intent = new Intent(requireContext(), ImageFullScreenActivity.class);
            // BarcodeImageProperties is Serializable, as getSerializable requires, so it travels
            // in the Intent under the same key.
            intent.putExtra(PROPERTIES_KEY, properties);
            startActivity(intent);
        });
    }

    /** The image of properties, or null when its contents cannot be encoded in its format. */
    public static Bitmap render(android.content.ComponentCallbacks owner, BarcodeImageProperties properties) {
        // The renderer is looked up in owner's Koin scope on every call, with no qualifier and no
        // parameters.
        BitmapRenderer renderer = AndroidKoinScopeExtKt.getKoinScope(owner).get(Reflection.getOrCreateKotlinClass(BitmapRenderer.class), null, null);
        try {
            return (Bitmap) renderer.read(properties);
        } catch (Exception e) {
            // WriterException or IllegalArgumentException from ZXing: contents the format refuses.
            return null;
        }
    }
}
