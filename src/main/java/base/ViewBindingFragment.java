package base;

import app.barcode2.AppSettings;

/**
 * Base of the scanner and history screens: the plain fragment base with the settings under the
 * short name these screens use.
 */
public abstract class ViewBindingFragment extends BaseFragment {

    public final AppSettings settings() {
        return getSettings();
    }
}
