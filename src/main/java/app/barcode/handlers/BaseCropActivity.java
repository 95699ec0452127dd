package app.barcode.handlers;

import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.barcode.ui.ViewBindingFactory;
import appbar.SupportActionBar;
import callbacks.CropCompleteHandler;
import com.canhub.cropper.CropImageView;
import com.canhub.cropper.CropOverlayView;
import com.norrolia.barcodescanner.R;
import core.LazyHolder;
import core.LazyMode;
import core.LazyValue;
import databinding.ActivityCropBinding;
import internal.NullChecks;
import internal.ValueHolder;
import scan.BarcodeResult;
import util.AppExtensions;

import java.io.File;

/**
 * Base for screens that crop an image, scan it for a barcode and pass the confirmed result to a
 * subclass.
 */
public abstract class BaseCropActivity extends BaseActivity {
    public BarcodeResult barcodeResult;
    public boolean hasBarcode;
    /**
     * The analyser is resolved once, on first use. SYNCHRONIZED makes that first resolution
     * thread-safe, since the scan coroutine reads it.
     */
    public final LazyValue barcodeAnalyser = AppExtensions.lazyOf(LazyMode.SYNCHRONIZED, new ServiceLookupProvider(this, 0));
    public final LazyHolder viewBinding = new LazyHolder(new ViewBindingFactory(this, 5));

    /**
     * Children are deleted first because File.delete fails on a non-empty directory. A null
     * listing skips straight to deleting the file itself. Failed deletes are ignored.
     */
    public static void deleteRecursively(File file) {
        File[] listFiles;
        if (file.isDirectory() && (listFiles = file.listFiles()) != null) {
            for (File file2 : listFiles) {
                NullChecks.checkNotNull(file2);
                deleteRecursively(file2);
            }
        }
        file.delete();
    }

    @Override
    public final View getRootView() {
        RelativeLayout rootView = getViewBinding().rootView;
        NullChecks.checkExpressionNotNull("getRoot(...)", rootView);
        return rootView;
    }

    public final ActivityCropBinding getViewBinding() {
        return (ActivityCropBinding) this.viewBinding.getValue();
    }

    public final void loadImage(Uri uri) {
        getViewBinding().cropImageView.setImageUriAsync(uri);
        ValueHolder valueHolder = new ValueHolder();
        getViewBinding().cropImageView.setOnCropImageCompleteListener(new CropCompleteHandler(this, 5, valueHolder));
        // Two separate listener instances are registered: one for image-load completion, one for
        // overlay moves.
        getViewBinding().cropImageView.setOnSetImageUriCompleteListener(new CropErrorListener(this));
        getViewBinding().cropImageView.setOnSetCropOverlayMovedListener(new CropErrorListener(this));
    }

    public abstract void onBarcodeConfirmed(BarcodeResult barcodeResult);

    @Override
    public final void finish() {
        // Every finish wipes the Pictures folder, including files from earlier sessions. If
        // getExternalFilesDir returns null, the path becomes the relative "Pictures".
        File file = new File(getExternalFilesDir(null), "Pictures");
        deleteRecursively(file);
        file.delete();
        super.finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding is lazy, so this first access inflates the layout. setContentView below
        // reuses that same root.
        setSupportActionBar(getViewBinding().toolbar);
        SupportActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        CropImageView cropImageView = getViewBinding().cropImageView;
        cropImageView.b();
        CropOverlayView cropOverlayView = cropImageView.k0;
        if (cropOverlayView != null) {
            cropOverlayView.setInitialCropWindowRect(null);
        }
        ((ProgressBar) getViewBinding().cropImageView.findViewById(R.id.CropProgressBar)).setIndeterminateTintList(AppExtensions.getColorStateListFromAttr(this, 2130968869));
        setContentView(getRootView());
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        NullChecks.checkParameterNotNull("menu", menu);
        getMenuInflater().inflate(2131623939, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        NullChecks.checkParameterNotNull("item", menuItem);
        if (menuItem.getItemId() == R.id.menu_item_confirm) {
            // The confirm item is only visible while hasBarcode is true, and the scan coroutine
            // keeps that flag in step with barcodeResult.
            onBarcodeConfirmed(this.barcodeResult);
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // Every menu item, not just confirm, is shown and enabled only while a barcode has been
        // found.
        if (menu != null) {
            int size = menu.size();
            for (int i = 0; i < size; i++) {
                menu.getItem(i).setVisible(this.hasBarcode);
                menu.getItem(i).setEnabled(this.hasBarcode);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }
}
