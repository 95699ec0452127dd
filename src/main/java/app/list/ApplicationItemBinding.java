/*
 * Holds the four views of one installed-application row so an adapter can fill them directly. The
 * constructor only stores what it is given, and getRoot hands back the RelativeLayout a view
 * holder passes to its superclass.
 */
package app.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the installed-application row layout (recycler_view_item_application): the app icon,
 * its package name and its title.
 */
public final class ApplicationItemBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ImageView iconImageView;
    public final TextView packageNameTextView;
    public final TextView titleTextView;

    /**
     * Takes views already found in the inflated row. Nothing is inflated or checked here, so a
     * null argument stays null.
     */
    public ApplicationItemBinding(RelativeLayout root, ImageView iconImageView, TextView packageNameTextView, TextView titleTextView) {
        this.root = root;
        this.iconImageView = iconImageView;
        this.packageNameTextView = packageNameTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
