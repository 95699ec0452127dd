/*
 * An immutable description of one launcher shortcut. ShortcutProvider.publish uses id as the
 * shortcut id, titleRes as its short label, shortcutIconRes as its icon, and activity with action
 * to build its launch intent.
 */
package app.shortcuts;

/**
 * One launcher shortcut the program offers (ValueFactory kind 13 holds the five, keyed by id).
 * shortcutIconRes is the launcher icon, iconRes the in-app icon shown on the shortcuts screen. The
 * shortcut starts activity with action.
 */
public final class ShortcutSpec {
    public final String id;
    public final int titleRes;
    public final int shortcutIconRes;
    public final int iconRes;
    public final Class<?> activity;
    public final String action;

    public ShortcutSpec(String id, int titleRes, int shortcutIconRes, int iconRes, Class<?> activity, String action) {
        this.id = id;
        this.titleRes = titleRes;
        this.shortcutIconRes = shortcutIconRes;
        this.iconRes = iconRes;
        this.activity = activity;
        this.action = action;
    }
}
