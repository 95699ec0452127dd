/*
 * Keeps one Android Context in a final field for later use.
 */
package app.scan2;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
