/*
 * Shows the fields of a UPI payment link passed in the fragment arguments. onViewCreated reads the
 * link, makes sure it is a hierarchical Uri, and fills one BarcodeParsedView row per query
 * parameter. requireArguments throws when the fragment was created without arguments.
 */
package app.result;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrolia.barcodescanner.R;
import com.norrolia.barcodescanner.presentation.customView.BarcodeParsedView;

import base.BaseFragment;

/**
 * The fields of a UPI payment link ("upi://pay?pa=...&pn=...&am=..."), given under
 * "uriBundleKey". Parameters the link lacks are not shown.
 */
public final class UpiFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_upi, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String link = requireArguments().getString("uriBundleKey");
        // A missing link parses as an empty Uri, which has no query parameters, so every row
        // receives null instead of the fragment failing.
        Uri uri = Uri.parse(link != null ? link : "");
        // getQueryParameter throws UnsupportedOperationException on an opaque Uri, so the link
        // must be hierarchical before any parameter is read.
        if (!uri.isHierarchical()) {
            // "upi:pay?..." without the slashes: read the parameters from the part after "upi:".
            uri = Uri.parse("upi://" + uri.getSchemeSpecificPart());
        }
        showParameter(view, R.id.fragment_upi_payee_address, uri, "pa");
        showParameter(view, R.id.fragment_upi_payee_name, uri, "pn");
        showParameter(view, R.id.fragment_upi_amount, uri, "am");
        showParameter(view, R.id.fragment_upi_currency, uri, "cu");
        showParameter(view, R.id.fragment_upi_note, uri, "tn");
        showParameter(view, R.id.fragment_upi_merchant_code, uri, "mc");
        showParameter(view, R.id.fragment_upi_transaction_reference, uri, "tr");
    }

    private static void showParameter(View root, int rowId, Uri uri, String name) {
        // The layout must hold each row id as a BarcodeParsedView; an id missing from the layout
        // gives a null row and a NullPointerException on the next line.
        BarcodeParsedView row = root.findViewById(rowId);
        row.setContentsText(uri.getQueryParameter(name));
    }
}
