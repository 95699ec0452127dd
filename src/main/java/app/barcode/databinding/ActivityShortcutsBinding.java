/*
 * Keeps the shortcuts screen's views in final fields set once by the constructor, and getRoot
 * returns rootView. listView is a RecyclerView, so it shows nothing until the screen gives it an
 * adapter and a layout manager.
 */
package app.barcode.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrolia.barcodescanner.presentation.customView.ActivityLayout;

/**
 * Binding of activity_shortcuts (ViewBindingFactory kind 11): the list of launcher shortcuts.
 */
public final class ActivityShortcutsBinding implements ViewBinding {
    public final ActivityLayout rootView;
    public final ActivityLayout layout;
    public final RecyclerView listView;

    public ActivityShortcutsBinding(ActivityLayout rootView, ActivityLayout layout, RecyclerView listView) {
        this.rootView = rootView;
        this.layout = layout;
        this.listView = listView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
