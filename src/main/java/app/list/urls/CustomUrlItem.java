/*
 * Pairs a saved CustomUrl with a selection flag. customUrl is fixed for the row, while selected
 * starts false and can be changed from outside.
 */
package app.list.urls;

import com.norrolia.barcodescanner.domain.entity.customUrl.CustomUrl;

/**
 * One row of the custom search URL list: the saved URL and whether the row is selected.
 */
public final class CustomUrlItem {
    public final CustomUrl customUrl;
    public boolean selected;

    public CustomUrlItem(CustomUrl customUrl) {
        this.customUrl = customUrl;
    }
}
