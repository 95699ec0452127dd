/*
 * Shared helpers for the program's fragments: a lazily resolved settings object and small wrappers
 * over system services. Every helper needs the fragment to be attached, since requireContext and
 * requireActivity throw otherwise.
 */
package base;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import app.barcode2.AppSettings;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

/**
 * Base of the program's fragments: the settings from Koin, the keyboard, the clipboard and toasts.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Resolved from Koin on the first getSettings call and then reused; SYNCHRONIZED makes
     * concurrent first calls resolve it only once.
     */
    private final Lazy<AppSettings> settings = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            () -> AndroidKoinScopeExtKt.getKoinScope(this)
                    .get(Reflection.getOrCreateKotlinClass(AppSettings.class), null, null));

    public final AppSettings getSettings() {
        return settings.getValue();
    }

    public final void hideKeyboard() {
        View focused = requireActivity().getCurrentFocus();
        if (focused == null) {
            // Without a focused view, the fragment's root view supplies the window token; if both
            // are null the keyboard is left as it is.
            focused = getView();
        }
        if (focused != null) {
            InputMethodManager manager = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    public final void copyToClipboard(String label, String text) {
        ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever the primary clip held with a plain-text clip.
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
    }

    public final void showToast(int textRes) {
        Toast.makeText(requireContext(), textRes, Toast.LENGTH_SHORT).show();
    }
}
