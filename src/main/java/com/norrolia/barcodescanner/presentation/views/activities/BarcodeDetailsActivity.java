/*
 * Builds the screen of a created code from either the clipboard text or the form's extras, turning
 * both into one BarcodeImageProperties that every later step reads. On first creation three
 * fragments are placed together: the image, drawn from the properties, and a header and details
 * pair that share one DefaultBarcodeAnalysis of a Barcode built through Koin. The bitmap is
 * rendered once and reused for sharing and for PNG or JPEG saving, while SVG text is produced
 * separately from the properties. Each save first asks the user for a file through a
 * CreateDocument launcher. The write then runs on the IO dispatcher inside LiveData, and
 * DetailsResultHandler reports the outcome.
 */
package com.norrolia.barcodescanner.presentation.views.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;

import app.barcode.creator.BarcodeCreateTask;
import app.barcode.detail.BarcodeDetailsFragment;
import app.barcode.detail.BarcodeHeaderFragment;
import app.barcode.handlers.ActivityExtensions;
import app.barcode.handlers.CallbackObserver;
import app.barcode.handlers.DependencyProvider;
import app.barcode.handlers.DetailsResultHandler;
import app.barcode.handlers.DialogClickListener;
import app.barcode.interactor.CacheClearViewModel;
import app.barcode.interactor.ViewActionHandler;
import app.barcode.ui.ViewBindingFactory;
import app.barcode2.AppSettings;
import app.barcode2.BarcodeImageProperties;
import app.databinding.ActivityBarcodeDetailsBinding;
import app.entity.BarcodeItem;
import app.image.BarcodeImageFragment;
import app.velrivex.BitmapSaveTask;
import app.velrivex.BitmapUriResolver;
import app.velrivex.FlagCheckEmitter;
import app.velrivex.PropertyReader;
import app.velrivex.ScanSession;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.zxing.BarcodeFormat;
import com.norrolia.barcodescanner.R;
import com.norrolia.barcodescanner.domain.entity.analysis.DefaultBarcodeAnalysis;
import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.Dispatchers;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

/**
 * A created code: its image, its contents and its details. It is opened by a form with
 * "barcodeStringKey" (contents), "barcodeFormatKey" (ZXing format name) and
 * "qrCodeErrorCorrectionLevelKey" (BarcodeItem name), or by the "create from clipboard" launcher
 * shortcut, which makes a QR code of the clipboard text. The menu shares the image as PNG, saves it
 * as PNG, JPEG or SVG to a file the user creates, and shows it full screen.
 */
public final class BarcodeDetailsActivity extends AppCompatActivity {
    /**
     * Intent action that sends onCreate down the clipboard path instead of reading the form's
     * extras.
     */
    public static final String ACTION_CREATE_FROM_CLIPBOARD = "com.norrolia.scanner.stqrscanner.CREATE_FROM_CLIPBOARD";

    private final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> ActivityBarcodeDetailsBinding.inflate(getLayoutInflater()));
    /**
     * This view model holds the ScanSession that every share and save task receives.
     */
    private final Lazy cacheViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DependencyProvider(this, 3));
    /**
     * Null until onCreate has valid input. It stays null on the closing paths, which hides the
     * menu and stops getBitmap from rendering.
     */
    private BarcodeImageProperties properties;
    /**
     * Cached render of properties, filled on first use by getBitmap.
     */
    private Bitmap bitmap;

    // BitmapSaveTask and BitmapEncoder: kind 0 writes JPEG, kind 1 PNG.
    private final ActivityResultLauncher<String> savePngLauncher =
            registerForActivityResult(new ActivityResultContracts.CreateDocument("image/png"), uri -> saveBitmap(uri, 1));
    /**
     * Launchers must be registered before the activity is started, so they are created as field
     * initializers rather than in the menu handler.
     */
    private final ActivityResultLauncher<String> saveJpegLauncher =
            registerForActivityResult(new ActivityResultContracts.CreateDocument("image/jpeg"), uri -> saveBitmap(uri, 0));
    /**
     * The SVG launcher goes to saveSvg, which makes text from the properties instead of using the
     * bitmap.
     */
    private final ActivityResultLauncher<String> saveSvgLauncher =
            registerForActivityResult(new ActivityResultContracts.CreateDocument("image/svg+xml"), this::saveSvg);

    public final ActivityBarcodeDetailsBinding getBinding() {
        return (ActivityBarcodeDetailsBinding) this.binding.getValue();
    }

    private ScanSession getSession() {
        return ((CacheClearViewModel) this.cacheViewModel.getValue()).session;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBarcodeDetailsBinding binding = getBinding();
        setContentView(binding.getRoot());
        setSupportActionBar(binding.root.getToolbar());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setTitle(R.string.barcode_details_title);

        Intent intent = getIntent();
        String contents;
        BarcodeFormat format;
        BarcodeItem errorCorrection;
        // The shortcut's action decides where the contents come from; any other intent must carry
        // the form's extras.
        if (ACTION_CREATE_FROM_CLIPBOARD.equals(intent.getAction())) {
            contents = clipboardText();
            if (contents == null) {
                // Nothing to show: the dialog's button closes the screen.
                new MaterialAlertDialogBuilder(this)
                        .setMessage(R.string.create_from_clipboard_empty)
                        .setPositiveButton(android.R.string.ok, new DialogClickListener(this, 0))
                        .setCancelable(false)
                        .show();
                // On this path properties stays null, so no fragments are added and
                // onCreateOptionsMenu shows no menu.
                return;
            }
            // Clipboard text always becomes a QR code, using the default error correction from
            // settings.
            format = BarcodeFormat.QR_CODE;
            errorCorrection = ((AppSettings) AndroidKoinScopeExtKt.getKoinScope(this).get(Reflection.getOrCreateKotlinClass(AppSettings.class), null, null)).getDefaultErrorCorrection();
        } else {
            contents = intent.getStringExtra("barcodeStringKey");
            String formatName = intent.getStringExtra("barcodeFormatKey");
            // A form intent that lacks the contents or the format name cannot be drawn, so the
            // screen closes.
            if (contents == null || formatName == null) {
                finish();
                return;
            }
            // valueOf needs the exact name of a ZXing constant: "QR_CODE" works, while any other
            // spelling, such as "qr", throws IllegalArgumentException.
            format = BarcodeFormat.valueOf(formatName);
            errorCorrection = BarcodeItem.fromName(intent.getStringExtra("qrCodeErrorCorrectionLevelKey"));
        }
        // Rebuilt on every creation, including after rotation, because it is not saved; the
        // fragments and the menu both depend on it being set here.
        properties = new BarcodeImageProperties(contents, format, errorCorrection);

        // After a re-creation the fragment manager restores the three fragments with their
        // arguments, so they are added only on first creation.
        if (savedInstanceState == null) {
            Fragment imageFragment = new BarcodeImageFragment();
            Bundle imageArguments = new Bundle();
            imageArguments.putSerializable(BarcodeImageFragment.PROPERTIES_KEY, properties);
            imageFragment.setArguments(imageArguments);

            Barcode barcode = (Barcode) AndroidKoinScopeExtKt.getKoinScope(this).get(Reflection.getOrCreateKotlinClass(Barcode.class), null, new BarcodeCreateTask(contents, format, errorCorrection, 0));
            Bundle analysisArguments = new Bundle();
            // One bundle serves both the header and the details fragment; its key matches
            // BarcodeAnalysisActivity.ANALYSIS_KEY.
            analysisArguments.putSerializable("barcodeAnalysisKey", new DefaultBarcodeAnalysis(barcode));
            Fragment headerFragment = new BarcodeHeaderFragment();
            headerFragment.setArguments(analysisArguments);
            Fragment detailsFragment = new BarcodeDetailsFragment();
            detailsFragment.setArguments(analysisArguments);

            // One transaction places all three fragments together, so the screen never shows only
            // some of them.
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.imageFrameLayout.getId(), imageFragment)
                    .replace(binding.headerFrameLayout.getId(), headerFragment)
                    .replace(binding.detailsFrameLayout.getId(), detailsFragment)
                    .commit();
        }
    }

    // The text of the clipboard's first item, or null when there is none.
    private String clipboardText() {
        ClipboardManager clipboard = (ClipboardManager) new ViewBindingFactory(this, 0).invoke();
        ClipData clip = clipboard.getPrimaryClip();
        // A missing clip, or a clip with no items, gives null.
        if (clip == null || clip.getItemCount() == 0) {
            return null;
        }
        // coerceToText also turns a URI or intent item into text, so a clip that is not plain text
        // can still yield contents.
        CharSequence text = clip.getItemAt(0).coerceToText(this);
        // Text made only of whitespace counts as empty, but other text is returned untrimmed: "
        // abc " stays as it is.
        if (text == null || text.toString().trim().isEmpty()) {
            return null;
        }
        return text.toString();
    }

    // Drawn on first use; null when the contents cannot be encoded.
    private Bitmap getBitmap() {
        // Rendered on the first share or save and then reused. The check is on null, so a render
        // that failed is tried again on the next call.
        if (bitmap == null && properties != null) {
            bitmap = BarcodeImageFragment.render(this, properties);
        }
        return bitmap;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false shows no menu, so none of the actions can run without properties.
        if (properties == null) {
            return false;
        }
        getMenuInflater().inflate(R.menu.menu_barcode_details, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_barcode_details_share) {
            // DetailsResultHandler kind 1 shares the PNG uri, or says it could not.
            LiveData<Object> shared = CoroutineLiveDataKt.liveData(Dispatchers.getIO(), new BitmapUriResolver(getBitmap(), getSession(), null));
            // The liveData block starts once the LiveData is observed. Observing with this
            // activity as owner means no result is delivered after the screen is destroyed.
            shared.observe(this, new CallbackObserver(0, new DetailsResultHandler(this, 1)));
            return true;
        }
        if (itemId == R.id.menu_barcode_details_save_png) {
            // The name is only the suggestion shown in the system file creator, and the user may
            // change it.
            savePngLauncher.launch(fileName("png"));
            return true;
        }
        if (itemId == R.id.menu_barcode_details_save_jpeg) {
            saveJpegLauncher.launch(fileName("jpg"));
            return true;
        }
        if (itemId == R.id.menu_barcode_details_save_svg) {
            saveSvgLauncher.launch(fileName("svg"));
            return true;
        }
        if (itemId == R.id.menu_barcode_details_full_screen) {
            // The full-screen view gets the properties rather than the bitmap, so it draws its own
            // image.
            Intent intent = new Intent(this, ImageFullScreenActivity.class);
            intent.putExtra(BarcodeImageFragment.PROPERTIES_KEY, properties);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private String fileName(String extension) {
        // Example: a QR_CODE with extension "png" suggests barcode_qr_code.png. Locale.ROOT keeps
        // the lowercasing independent of the device language.
        return "barcode_" + properties.format.name().toLowerCase(java.util.Locale.ROOT) + "." + extension;
    }

    // Writes the image to the created file (kind 0 JPEG, 1 PNG); a cancelled pick (null) does nothing.
    private void saveBitmap(Uri uri, int kind) {
        if (uri == null) {
            return;
        }
        // The save task runs inside FlagCheckEmitter on IO. Its result goes to
        // DetailsResultHandler kind 0, the same handler that finishes the SVG path.
        LiveData<Object> saved = CoroutineLiveDataKt.liveData(Dispatchers.getIO(), new FlagCheckEmitter(new BitmapSaveTask(getBitmap(), getSession(), uri, kind), null));
        saved.observe(this, new CallbackObserver(0, new DetailsResultHandler(this, 0)));
    }

    // Draws the SVG text in the background, then writes it to the created file (ViewActionHandler kind 0).
    private void saveSvg(Uri uri) {
        if (uri == null) {
            return;
        }
        // First stage: the SVG text is produced on IO from the properties; a null result means
        // there is nothing to write.
        LiveData<Object> svg = CoroutineLiveDataKt.liveData(Dispatchers.getIO(), new PropertyReader(getSession(), properties, null));
        svg.observe(this, new CallbackObserver(0, text -> {
            if (text == null) {
                ActivityExtensions.showMessage(this, R.string.barcode_image_not_saved);
            } else {
                // The write is a second LiveData, started from inside the first observer, so it
                // begins only after the text exists.
                LiveData saved = (LiveData) new ViewActionHandler(this.cacheViewModel.getValue(), 0, uri).invoke(text);
                saved.observe(this, new CallbackObserver(0, new DetailsResultHandler(this, 0)));
            }
            return Unit.INSTANCE;
        }));
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
