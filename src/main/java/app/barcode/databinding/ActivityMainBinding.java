/*
 * Keeps the main screen's views in final fields set once by the constructor, and getRoot returns
 * rootView. Because some fields can be null, code that uses the navigation views or the anchor has
 * to test them rather than assume either layout variant.
 */
package app.barcode.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigationrail.NavigationRailView;
import com.norrolia.barcodescanner.presentation.customView.ActivityLayout;

/**
 * Binding of activity_main (ViewBindingFactory kind 10). The portrait layout has the bottom
 * navigation and the snackbar anchor above it, the landscape one the navigation rail; the views a
 * variant lacks are null.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * Typed as plain View, so the root's class can differ between layout variants without changing
     * this binding.
     */
    public final View rootView;
    public final ActivityLayout activityLayout;
    public final FrameLayout contentFrame;
    public final BottomNavigationView bottomNavigation;
    public final NavigationRailView navigationRail;
    // One view under the two names the fragments use.
    public final FrameLayout snackbarAnchor;
    public final FrameLayout messageAnchor;

    public ActivityMainBinding(View rootView, ActivityLayout activityLayout, FrameLayout contentFrame, BottomNavigationView bottomNavigation, NavigationRailView navigationRail, FrameLayout snackbarAnchor) {
        this.rootView = rootView;
        this.activityLayout = activityLayout;
        this.contentFrame = contentFrame;
        this.bottomNavigation = bottomNavigation;
        this.navigationRail = navigationRail;
        this.snackbarAnchor = snackbarAnchor;
        // messageAnchor gets the same reference, so both names are null together, and one
        // constructor argument sets both.
        this.messageAnchor = snackbarAnchor;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
