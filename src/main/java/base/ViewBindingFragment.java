/*
 * Adds settings() as a second name for getSettings; both return the same lazily resolved object
 * from the base.
 */
package base;

import app.barcode2.AppSettings;

/**
 * Base of the scanner and history screens, and of the analysis fragments (app.base.BaseFragment):
 * the plain fragment base with the settings under the short name these screens use.
 */
public abstract class ViewBindingFragment extends BaseFragment {

    public final AppSettings settings() {
        return getSettings();
    }
}
