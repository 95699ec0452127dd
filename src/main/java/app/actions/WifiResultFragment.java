/*
 * Builds the action list for a Wi-Fi result and owns the launcher that WifiActionItem uses from
 * Android R on. A WifiParsedResult gets a Wi-Fi chooser action first; web search, share, copy and
 * modify actions are then added for every result.
 */
package app.actions;

import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;

import app.adapter.ItemData;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import callbacks.FragmentCallback;

import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.WifiParsedResult;

public final class WifiResultFragment extends ProductAnalysisFragment {
    /**
     * Registered in a field initializer, so it exists before the fragment is created, as
     * registerForActivityResult requires; results go to a FragmentCallback with kind 11.
     */
    public final ActivityResultLauncher<Intent> addNetworksLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new FragmentCallback(this, 11));

    @Override
    public final void addActions(Barcode barcode, ParsedResult scanEvent) {
        if (scanEvent instanceof WifiParsedResult) {
            addAction(new ItemData(2131887014, 2131230902, new WifiActionItem(this, (WifiParsedResult) scanEvent, 2)));
        }
        addAction(buildWebSearchAction(barcode));
        addAction(buildShareAction(barcode));
        addAction(buildCopyAction(barcode));
        addAction(buildModifyAction(barcode));
    }
}
