/*
 * Turns the result states of the barcode details screen into user feedback, and every call ignores
 * loading. For a success, kind 0 checks a Boolean flag, while other kinds expect an image uri.
 * When a uri is present, they open a share chooser, grant access to the apps that can receive it,
 * and fall back to a message when there is none. Any state outside loading, success and error
 * throws NoWhenBranchMatchedException.
 */
package app.barcode.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import app.barcode.state.ErrorState;
import app.barcode.state.LoadingState;
import app.barcode.state.ResultState;
import app.barcode.state.SuccessState;

import com.norrolia.barcodescanner.R;
import com.norrolia.barcodescanner.presentation.views.activities.BarcodeDetailsActivity;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 reports the outcome of saving the image (PNG, JPEG or SVG) to a file. Every other kind
 * shares the image uri carried by a success.
 */
public final class DetailsResultHandler implements Function1 {

    public final BarcodeDetailsActivity activity;
    public final int kind;

    public DetailsResultHandler(BarcodeDetailsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object state) {
        Unit unit = Unit.INSTANCE;
        BarcodeDetailsActivity barcodeDetailsActivity = this.activity;
        int kind = this.kind;
        // Loading shows nothing. A true success shows the saved message, while a false success and
        // an error both show the not-saved one. Any other state throws.
        if (kind == 0) {
            ResultState result = (ResultState) state;
            if (result instanceof LoadingState) {
                return unit;
            }
            if (result instanceof SuccessState) {
                if ((Boolean) ((SuccessState) result).value) {
                    ActivityExtensions.showMessage(barcodeDetailsActivity, R.string.barcode_image_saved);
                    return unit;
                }
            } else if (!(result instanceof ErrorState)) {
                throw new NoWhenBranchMatchedException();
            }
            ActivityExtensions.showMessage(barcodeDetailsActivity, R.string.barcode_image_not_saved);
            return unit;
        }
        ResultState result = (ResultState) state;
        if (result instanceof LoadingState) {
            return unit;
        }
        if (result instanceof SuccessState) {
            SuccessState success = (SuccessState) result;
            // A success with a null uri skips sharing and, like an error, reaches the message at
            // the end.
            if ((Uri) success.value != null) {
                Context applicationContext = barcodeDetailsActivity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                Uri uri = (Uri) success.value;
                Intrinsics.checkNotNullParameter(uri, "uri");
                // The image is sent through ACTION_SEND with a PNG MIME type and the uri as
                // EXTRA_STREAM, and FLAG_GRANT_READ_URI_PERMISSION passes read access to whichever
                // app handles the intent.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/png");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra("android.intent.extra.STREAM", uri);
                // The chooser makes the user pick a target each time instead of going to a
                // remembered default app.
                Intent chooser = Intent.createChooser(intent, applicationContext.getString(R.string.share_chooser_title));
                PackageManager packageManager = applicationContext.getPackageManager();
                Intrinsics.checkNotNullExpressionValue(packageManager, "getPackageManager(...)");
                Intrinsics.checkNotNull(chooser);
                // The ResolveInfoFlags overload exists only from TIRAMISU on, and earlier levels
                // have only the int-flag form, so the query is split by SDK level.
                List<ResolveInfo> targets = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? packageManager.queryIntentActivities(chooser, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY)) : packageManager.queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY);
                Intrinsics.checkNotNull(targets);
                // Each resolved package gets explicit read and write grants on the uri, on top of
                // the read flag the intent carries.
                for (ResolveInfo resolveInfo : targets) {
                    applicationContext.grantUriPermission(resolveInfo.activityInfo.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
                barcodeDetailsActivity.startActivity(chooser);
                return unit;
            }
        } else if (!(result instanceof ErrorState)) {
            throw new NoWhenBranchMatchedException();
        }
        // Reached by an error or by a success without a uri, and the same message covers both.
        ActivityExtensions.showMessage(barcodeDetailsActivity, 2131887080);
        return unit;
    }
}
