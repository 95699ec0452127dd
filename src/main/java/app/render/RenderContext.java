/*
 * Holds one Android Context in a final field.
 */
package app.render;

import android.content.Context;

public final class RenderContext
{
    public final Context context;

    public RenderContext(Context context)
    {
        this.context = context;
    }
}
