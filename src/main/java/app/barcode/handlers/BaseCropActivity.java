/*
 * Runs a crop screen whose confirm menu is offered only while a barcode is known. A loaded image
 * or a moved crop frame triggers a new crop, and BitmapBarcodeScanCoroutine writes the decode
 * outcome into barcodeResult and hasBarcode on the main thread. onPrepareOptionsMenu reads
 * hasBarcode, and onOptionsItemSelected hands barcodeResult to the subclass. Leaving the screen
 * deletes the app's external Pictures folder.
 */
package app.barcode.handlers;

import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;

import app.barcode.databinding.ActivityCropBinding;
import app.barcode.ui.ViewBindingFactory;
import app.ui.ThemeUtils;
import callbacks.CropCompleteHandler;
import com.canhub.cropper.CropImageView;
import com.google.zxing.Result;
import com.norrolia.barcodescanner.R;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.io.File;

public abstract class BaseCropActivity extends BaseActivity {
    /**
     * Null when the latest crop held no barcode; it is set together with hasBarcode, so it is
     * non-null whenever the menu shows.
     */
    public Result barcodeResult;
    public boolean hasBarcode;
    /**
     * SYNCHRONIZED because the decode coroutine that reads it may run off the main thread; kind 0
     * resolves a ScanHolder.
     */
    public final Lazy barcodeAnalyser = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLookupProvider(this, 0));
    public final Lazy viewBinding = LazyKt.lazy(new ViewBindingFactory(this, 5));

    /**
     * Children go before their directory because File.delete fails on a non-empty one. listFiles
     * gives null on an I/O error, and then only the file itself is tried; failed deletes are
     * ignored.
     */
    public static void deleteRecursively(File file) {
        File[] children;
        if (file.isDirectory() && (children = file.listFiles()) != null) {
            for (File child : children) {
                Intrinsics.checkNotNull(child);
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    @Override
    public final View getRootView() {
        RelativeLayout rootView = getViewBinding().rootView;
        Intrinsics.checkNotNullExpressionValue(rootView, "getRoot(...)");
        return rootView;
    }

    public final ActivityCropBinding getViewBinding() {
        return (ActivityCropBinding) this.viewBinding.getValue();
    }

    public final void loadImage(Uri uri) {
        getViewBinding().cropImageView.setImageUriAsync(uri);
        Ref.ObjectRef valueHolder = new Ref.ObjectRef();
        // One ObjectRef is shared by every crop result of this load.
        getViewBinding().cropImageView.setOnCropImageCompleteListener(new CropCompleteHandler(this, 5, valueHolder));
        // A finished load or a moved crop frame makes CropErrorListener crop again, and each crop
        // result reaches the handler above.
        getViewBinding().cropImageView.setOnSetImageUriCompleteListener(new CropErrorListener(this));
        getViewBinding().cropImageView.setOnSetCropOverlayMovedListener(new CropErrorListener(this));
    }

    public abstract void onBarcodeConfirmed(Result barcodeResult);

    @Override
    public final void finish() {
        File file = new File(getExternalFilesDir(null), "Pictures");
        deleteRecursively(file);
        file.delete();
        // Clean-up runs before super.finish, so the up arrow and any other finish call both clear
        // the folder.
        super.finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setSupportActionBar(getViewBinding().toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        CropImageView cropImageView = getViewBinding().cropImageView;
        // clearImage also resets the crop window to its initial rectangle.
        cropImageView.clearImage();
        ((ProgressBar) getViewBinding().cropImageView.findViewById(R.id.CropProgressBar)).setIndeterminateTintList(ThemeUtils.getColorStateList(this, 2130968869));
        setContentView(getRootView());
    }

    /**
     * The toolbar's up arrow leaves the crop screen.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(2131623939, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        if (menuItem.getItemId() == R.id.menu_item_confirm) {
            // Reachable only while hasBarcode is true, since otherwise every item is hidden and
            // disabled.
            onBarcodeConfirmed(this.barcodeResult);
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // Runs after each invalidateOptionsMenu from the decode coroutine; every item follows
        // hasBarcode.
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
