/*
 * Edits a name and a URL template in two fields and writes them through CustomSearchUrlViewModel.
 * onCreate reads the optional CustomUrl from the intent, which chooses the title and the prefilled
 * fields. The save menu item checks the fields and then launches either an insert for a new URL or
 * an update that keeps the edited URL's id. The screen finishes only when that write coroutine
 * completes.
 */
package com.norrolia.barcodescanner.presentation.views.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelKt;

import app.barcode.databinding.ActivityCustomSearchUrlCreatorBinding;
import app.barcode.handlers.DependencyProvider;
import app.barcode.interactor.CustomSearchUrlViewModel;
import app.barcode.interactor.InsertCustomUrlCoroutine;
import app.barcode.interactor.UpdateCustomUrlCoroutine;
import app.barcode.ui.ViewBindingFactory;

import com.norrolia.barcodescanner.R;
import com.norrolia.barcodescanner.domain.entity.customUrl.CustomUrl;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Adds a custom search URL, or edits the one passed under CUSTOM_URL_KEY: a name and an address
 * holding CustomUrl.CONTENTS_PLACEHOLDER where the scanned contents go.
 */
public final class CustomSearchUrlCreatorActivity extends AppCompatActivity {
    /** Extra: the CustomUrl (Serializable) to edit; absent for a new one. */
    public static final String CUSTOM_URL_KEY = "customUrlKey";

    private final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBindingFactory(this, 7));
    private final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DependencyProvider(this, 6));
    /** The URL being edited, or null for a new one. */
    private CustomUrl customUrl;

    public final ActivityCustomSearchUrlCreatorBinding getBinding() {
        return (ActivityCustomSearchUrlCreatorBinding) this.binding.getValue();
    }

    public final CustomSearchUrlViewModel getViewModel() {
        return (CustomSearchUrlViewModel) this.viewModel.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCustomSearchUrlCreatorBinding binding = getBinding();
        setContentView(binding.getRoot());
        setSupportActionBar(binding.layout.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        Intent intent = getIntent();
        // The typed getSerializableExtra exists only from API 33 (TIRAMISU); older versions use
        // the untyped call and a cast.
        this.customUrl = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? intent.getSerializableExtra(CUSTOM_URL_KEY, CustomUrl.class)
                : (CustomUrl) intent.getSerializableExtra(CUSTOM_URL_KEY);
        // One title resource serves both the toolbar and the heading on the screen.
        int titleRes = this.customUrl == null ? R.string.custom_url_creator_title_new : R.string.custom_url_creator_title_edit;
        setTitle(titleRes);
        binding.titleTextView.setText(titleRes);
        // The help and example texts include the placeholder, so the user sees the exact token to
        // type.
        binding.helpTextView.setText(getString(R.string.custom_url_creator_help, CustomUrl.CONTENTS_PLACEHOLDER));
        binding.exampleTextView.setText(getString(R.string.custom_url_creator_example, CustomUrl.CONTENTS_PLACEHOLDER));
        // Filled once; after a rotation the fields keep what the user typed.
        if (this.customUrl != null && savedInstanceState == null) {
            binding.nameEditText.setText(this.customUrl.getName());
            binding.urlEditText.setText(this.customUrl.getUrl());
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_custom_search_url_creator, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_custom_search_url_creator_save) {
            save();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private static String text(Editable editable) {
        // A null Editable counts as empty and surrounding spaces are dropped, so a name of "  "
        // fails the name check.
        return editable == null ? "" : editable.toString().trim();
    }

    /**
     * Checks the two fields, shows the message of the first bad one, or saves and closes the screen
     * once the database has the URL.
     */
    private void save() {
        ActivityCustomSearchUrlCreatorBinding binding = getBinding();
        String name = text(binding.nameEditText.getText());
        String url = text(binding.urlEditText.getText());
        // The checks run in order and stop at the first failure, so only one error is shown at a
        // time.
        if (name.isEmpty()) {
            binding.nameEditText.setError(getString(R.string.custom_url_creator_error_name));
            return;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            binding.urlEditText.setError(getString(R.string.custom_url_creator_error_url));
            return;
        }
        // The placeholder must appear somewhere in the address; its position is not checked.
        if (!url.contains(CustomUrl.CONTENTS_PLACEHOLDER)) {
            binding.urlEditText.setError(getString(R.string.custom_url_creator_error_placeholder, CustomUrl.CONTENTS_PLACEHOLDER));
            return;
        }
        CustomSearchUrlViewModel viewModel = getViewModel();
        // An edit keeps the stored URL's id, so the update changes that entry instead of adding a
        // new one.
        Function2 block = this.customUrl == null
                ? new InsertCustomUrlCoroutine(viewModel, new CustomUrl(name, url), null)
                : new UpdateCustomUrlCoroutine(viewModel, new CustomUrl(this.customUrl.getId(), name, url), null);
        // The view model's scope ends with this screen, so the screen closes only once the write
        // is done.
        Job job = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        // invokeOnCompletion may call back on whichever thread ended the job, so finish is posted
        // to the main thread.
        job.invokeOnCompletion(cause -> {
            runOnUiThread(this::finish);
            return Unit.INSTANCE;
        });
    }
}
