package app.barcode.creator;

import app.barcode.interactor.ViewActionHandler;

/**
 * Keeps a ViewActionHandler under its O7.l_2 type for later calls.
 */
public final class ContentCallbackHolder {
    public final O7.l_2 callback;

    public ContentCallbackHolder(ViewActionHandler callback) {
        this.callback = callback;
    }

}
