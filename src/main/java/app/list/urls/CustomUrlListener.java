/*
 * Receives row taps from CustomUrlViewHolder, which calls it only with a non-null item and a valid
 * adapter position.
 */
package app.list.urls;

/**
 * Row callbacks of the custom search URL list, implemented by CustomSearchUrlListActivity.
 * position is the row's adapter position when the event happened.
 */
public interface CustomUrlListener {
    void onCustomUrlClick(CustomUrlItem item, int position);

    void onCustomUrlLongClick(CustomUrlItem item, int position);
}
