/*
 * Immutable value for one application row: a required title, an optional package name and an
 * optional icon. Equality, hash and text form all come from these three fields, so items built
 * from equal values compare equal.
 */
package app.list;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;

public final class ApplicationsItem {
    @NonNull
    public final String title;

    public final String packageName;

    public final Drawable drawable;

    public ApplicationsItem(
            @NonNull String title,
            String packageName,
            Drawable drawable
    ) {
        // A null title throws here, which is what lets hashCode call title.hashCode() without a
        // check.
        Intrinsics.checkNotNullParameter(title, "title");

        this.title = title;
        this.packageName = packageName;
        this.drawable = drawable;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ApplicationsItem)) {
            return false;
        }

        ApplicationsItem item = (ApplicationsItem) other;

        // areEqual treats two nulls as equal, so items whose package names or drawables are both
        // null still match on that field.
        if (!Intrinsics.areEqual(title, item.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(packageName, item.packageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(drawable, item.drawable)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Example: title hash 1, no package and no drawable gives (1*31 + 0)*31 + 0 = 961; a null
        // field counts as 0.
        int result = title.hashCode() * 31;
        result = (result + (packageName == null ? 0 : packageName.hashCode())) * 31;
        return (drawable == null ? 0 : drawable.hashCode()) + result;
    }

    @NonNull
    @Override
    public String toString() {
        return "ApplicationsItem(title=" + title + ", pkg=" + packageName + ", drawable=" + drawable + ")";
    }
}
