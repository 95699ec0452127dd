/*
 * Keeps direct references to the about screen's views so callers need no repeated lookups; getRoot
 * answers rootView, as the ViewBinding interface requires.
 */
package app.barcode.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.norrolia.barcodescanner.presentation.customView.ActivityLayout;

/**
 * Binding of activity_about_apis (ViewBindingFactory kind 1). The two texts kept here hold links.
 */
public final class ActivityAboutApisBinding implements ViewBinding {
    public final ActivityLayout rootView;
    public final ActivityLayout layout;
    public final TextView foodFactsTextView;
    public final TextView musicBrainzTextView;

    /**
     * Only stores its arguments and checks none of them, so callers must pass views they have
     * already found.
     */
    public ActivityAboutApisBinding(ActivityLayout rootView, ActivityLayout layout, TextView foodFactsTextView, TextView musicBrainzTextView) {
        this.rootView = rootView;
        this.layout = layout;
        this.foodFactsTextView = foodFactsTextView;
        this.musicBrainzTextView = musicBrainzTextView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
