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

/**
 * Kind 0 reports the outcome of a share check. Every other kind shares the image uri carried by a
 * success.
 */
public final class DetailsResultHandler implements O7.l_2 {

    public final BarcodeDetailsActivity activity;
    public final int kind;

    public DetailsResultHandler(BarcodeDetailsActivity barcodeDetailsActivity, int i) {
        this.kind = i;
        this.activity = barcodeDetailsActivity;
    }

    @Override // O7.l_2
    public final Object h(Object obj) {
        B7.m_2 unit = B7.m_2.a;
        BarcodeDetailsActivity barcodeDetailsActivity = this.activity;
        int i = this.kind;
        // Loading shows nothing. A true success shows not-allowed, while a false success and an
        // error both show not-found. Any other state throws.
        if (i == 0) {
            ResultState result = (ResultState) obj;
            int marker = BarcodeDetailsActivity.MARKER;
            if (result instanceof LoadingState) {
                return unit;
            }
            if (result instanceof SuccessState) {
                if ((Boolean) ((SuccessState) result).value) {
                    ActivityExtensions.showMessage(barcodeDetailsActivity, R.string.share_error_not_allowed);
                    return unit;
                }
            } else if (!(result instanceof ErrorState)) {
                throw new A8.c_2();
            }
            ActivityExtensions.showMessage(barcodeDetailsActivity, R.string.share_error_not_found);
            return unit;
        }
        ResultState result = (ResultState) obj;
        int marker = BarcodeDetailsActivity.MARKER;
        if (result instanceof LoadingState) {
            return unit;
        }
        // A success with a null uri falls through to the same error message as ErrorState.
        if (result instanceof SuccessState) {
            SuccessState success = (SuccessState) result;
            if ((Uri) success.value != null) {
                Context applicationContext = barcodeDetailsActivity.getApplicationContext();
                P7.h_2.d("getApplicationContext(...)", applicationContext);
                Uri uri = (Uri) success.value;
                P7.h_2.e("uri", uri);
                // Sent as a PNG stream through the system chooser.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/png");
                intent.addFlags(268435456);
                intent.addFlags(1);
                intent.putExtra("android.intent.extra.STREAM", uri);
                Intent createChooser = Intent.createChooser(intent, applicationContext.getString(R.string.share_chooser_title));
                PackageManager packageManager = applicationContext.getPackageManager();
                P7.h_2.d("getPackageManager(...)", packageManager);
                P7.h_2.b(createChooser);
                // API 33 and up takes the flags as ResolveInfoFlags. Older releases use the int
                // overload with the same value.
                List<ResolveInfo> queryIntentActivities = Build.VERSION.SDK_INT >= 33 ? packageManager.queryIntentActivities(createChooser, PackageManager.ResolveInfoFlags.of(65536L)) : packageManager.queryIntentActivities(createChooser, 65536);
                P7.h_2.b(queryIntentActivities);
                // Every package able to handle the chooser is granted the uri first, so whichever
                // target is picked can open it.
                for (ResolveInfo resolveInfo : queryIntentActivities) {
                    applicationContext.grantUriPermission(resolveInfo.activityInfo.packageName, uri, 3);
                }
                barcodeDetailsActivity.startActivity(createChooser);
                return unit;
            }
        } else if (!(result instanceof ErrorState)) {
            throw new A8.c_2();
        }
        ActivityExtensions.showMessage(barcodeDetailsActivity, 2131887080);
        return unit;
    }
}
