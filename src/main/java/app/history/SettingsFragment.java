/*
 * Builds the preference screen from settings_preferences. It then attaches intents and click
 * listeners to entries looked up by key. onCreatePreferences runs before onViewCreated, so the
 * version entry already exists when onViewCreated fills its summary from the view model's state.
 * The view model is created lazily, on its first use in onViewCreated.
 */
package app.history;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import app.actions.ActivityProvider;
import app.actions.ViewModelSupplier;
import app.barcode.handlers.CallbackObserver;
import app.barcode.interactor.SettingsViewModel;

import com.norrolia.barcodescanner.R;
import com.norrolia.barcodescanner.presentation.views.activities.AboutApisActivity;
import com.norrolia.barcodescanner.presentation.views.activities.CustomSearchUrlListActivity;
import com.norrolia.barcodescanner.presentation.views.activities.ShortcutsActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

/**
 * The settings tab. The switches and lists write the default SharedPreferences under the keys
 * AppSettings reads, which picks each change up at once. The other entries open the custom search
 * URLs, the shortcuts and the about screen, or run a PreferenceActionListener action (0 privacy
 * policy, 1 share the program, 2 store page).
 */
public final class SettingsFragment extends PreferenceFragmentCompat {
    /**
     * LazyThreadSafetyMode.NONE adds no locking, so this must only be read from the main thread.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelSupplier(this, new ActivityProvider(7, this), 7));

    public final SettingsViewModel getViewModel() {
        return (SettingsViewModel) this.viewModel.getValue();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.settings_preferences, rootKey);
        // With setIntent, a click on the preference starts the activity without any click
        // listener.
        requirePreference(R.string.pref_key_custom_search_urls).setIntent(new Intent(requireContext(), CustomSearchUrlListActivity.class));
        requirePreference(R.string.pref_key_shortcuts).setIntent(new Intent(requireContext(), ShortcutsActivity.class));
        requirePreference(R.string.pref_key_about_apis).setIntent(new Intent(requireContext(), AboutApisActivity.class));
        requirePreference(R.string.pref_key_privacy_policy).setOnPreferenceClickListener(new PreferenceActionListener(this, 0));
        requirePreference(R.string.pref_key_share).setOnPreferenceClickListener(new PreferenceActionListener(this, 1));
        requirePreference(R.string.pref_key_rate).setOnPreferenceClickListener(new PreferenceActionListener(this, 2));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looked up before observing so that the callback captures the preference.
        Preference version = requirePreference(R.string.pref_key_version);
        // SettingsViewModel.state carries the program's version, read in the background.
        getViewModel().state.observe(getViewLifecycleOwner(), new CallbackObserver(0, value -> {
            // Each new value replaces the summary. A null value clears it.
            version.setSummary(value != null ? value.toString() : null);
            return Unit.INSTANCE;
        }));
    }

    /**
     * findPreference returns null for a key that is absent from settings_preferences, and the
     * calls above would then throw NullPointerException. Every key used here must exist in that
     * XML. Keys are read through getString so the code and the XML share one resource.
     */
    private Preference requirePreference(int keyRes) {
        return findPreference(getString(keyRes));
    }
}
