/*
 * Supplies the options menus of three screens through one MenuProvider, switching on kind when it
 * inflates, prepares and handles items. Each kind casts target to its own fragment type, so kind
 * and target must match or a ClassCastException follows. Handled items return true, and all others
 * return false so the host passes them on. The history branch starts the export, import and delete
 * flows on HistoryFragment, and the scanner branch starts the image scanner for a result.
 */
package host;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;

/**
 * The menu of a screen, chosen by kind: 4 the barcode form creator, 5 the history, 6 the camera
 * scanner. The target is the fragment of that screen.
 */
public final class MenuHandler implements MenuProvider {
    public final int kind;
    public final Object target;

    public MenuHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        // Any kind other than 4 or 5 falls to default and gets the scanner menu.
        switch (this.kind) {
            case 4:
                // form creator (BaseFormCreatorFragment): the item that creates the code
                menuInflater.inflate(com.norrolia.barcodescanner.R.menu.menu_form_creator, menu);
                break;
            case 5:
                // history (HistoryFragment)
                menuInflater.inflate(com.norrolia.barcodescanner.R.menu.menu_history, menu);
                break;
            default:
                // 6: camera scanner (ScannerFragment)
                menuInflater.inflate(com.norrolia.barcodescanner.R.menu.menu_scanner, menu);
                break;
        }
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
        // The host calls this again after invalidateMenu, which HistoryViewHolder does on every
        // selection change, so the delete-selection item always follows the selection list.
        switch (this.kind) {
            case 5:
                // history (HistoryFragment): "delete selection" only while rows are selected
                menu.findItem(com.norrolia.barcodescanner.R.id.menu_history_delete_selection)
                        .setVisible(!((app.history.HistoryFragment) this.target).getHistoryList().isEmpty());
                break;
            default:
                // the form creator and the scanner menus do not change once created
                break;
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        switch (this.kind) {
            case 4:
                // form creator (BaseFormCreatorFragment): check the input, then create the code
                if (menuItem.getItemId() == com.norrolia.barcodescanner.R.id.menu_form_creator_confirm) {
                    ((app.barcode.creator.BaseFormCreatorFragment) this.target).submitContents();
                    // Returning true marks the click as consumed; returning false for other ids
                    // leaves them to the host's other handlers.
                    return true;
                }
                return false;
            case 5: {
                // history (HistoryFragment): export the selection (or all) as CSV or JSON, import
                // a JSON file, delete the selection or everything after a confirmation.
                final app.history.HistoryFragment history = (app.history.HistoryFragment) this.target;
                // The id is compared with each history item in turn, and an id that matches none
                // ends at return false.
                final int itemId = menuItem.getItemId();
                if (itemId == com.norrolia.barcodescanner.R.id.menu_history_export_csv) {
                    // The format decides both the extension of the suggested file name and the
                    // MIME type offered to the document picker.
                    app.history.HistoryFragment.launchExportIntent(history, export.ExportFormat.CSV);
                    return true;
                }
                if (itemId == com.norrolia.barcodescanner.R.id.menu_history_export_json) {
                    app.history.HistoryFragment.launchExportIntent(history, export.ExportFormat.JSON);
                    return true;
                }
                if (itemId == com.norrolia.barcodescanner.R.id.menu_history_import) {
                    // OPEN_DOCUMENT with the OPENABLE category limits the picker to documents that
                    // can be opened as streams. The type filter is JSON, the only format offered
                    // for import.
                    final android.content.Intent intent = new android.content.Intent("android.intent.action.OPEN_DOCUMENT");
                    intent.addCategory("android.intent.category.OPENABLE");
                    intent.setType(export.ExportFormat.JSON.mimeType);
                    // The picked document comes back through the launcher registered on the
                    // fragment, not through this handler.
                    history.openDocumentLauncher.launch(intent);
                    return true;
                }
                if (itemId == com.norrolia.barcodescanner.R.id.menu_history_delete_all
                        || itemId == com.norrolia.barcodescanner.R.id.menu_history_delete_selection) {
                    // One flag selects both the confirmation text and the listener kind. The
                    // negative button has no listener, so Cancel only closes the dialog.
                    final boolean all = itemId == com.norrolia.barcodescanner.R.id.menu_history_delete_all;
                    // ClearHistoryListener kind 0 deletes everything, kind 1 the selection.
                    history.dialog = new com.google.android.material.dialog.MaterialAlertDialogBuilder(history.requireContext())
                            .setMessage(all ? com.norrolia.barcodescanner.R.string.history_delete_all_confirm : com.norrolia.barcodescanner.R.string.history_delete_selection_confirm)
                            .setPositiveButton(com.norrolia.barcodescanner.R.string.action_delete, new app.history.ClearHistoryListener(history, all ? 0 : 1))
                            .setNegativeButton(com.norrolia.barcodescanner.R.string.action_cancel, null)
                            .show();
                    return true;
                }
                return false;
            }
            default:
                // 6: camera scanner (ScannerFragment). "Scan an image" opens the image scanner
                // with the SCAN action, so it answers with a ZXing reply that ScanResultCallback
                // kind 0 hands to ScanTask kind 1.
                if (menuItem.getItemId() == com.norrolia.barcodescanner.R.id.menu_scanner_scan_from_image) {
                    final app.history.ScannerFragment scanner = (app.history.ScannerFragment) this.target;
                    final android.content.Intent intent = new android.content.Intent(scanner.requireContext(),
                            com.norrolia.barcodescanner.presentation.views.activities.BarcodeScanFromImageShortcutActivity.class);
                    intent.setAction("com.google.zxing.client.android.SCAN");
                    // The reply arrives through the fragment's scanFromImageLauncher, so this
                    // handler never sees it.
                    scanner.scanFromImageLauncher.launch(intent);
                    return true;
                }
                return false;
        }
    }
}
