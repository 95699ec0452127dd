/*
 * Drives the program's screens under Robolectric as a user would: finding a view by its shown
 * text, tapping, typing, confirming menu actions and working the snackbar. Each action ends by
 * draining the main looper, so what it caused is on screen before the next check. View lookup by
 * id name, screen printing and starting activities come from ProgramLauncher. resetSnackbars
 * clears the static snackbar queue before a test that reads a snackbar.
 */
package com.norrolia.barcodescanner;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;


/** A user's steps in the tests of the lists and settings screens. */
final class ListsSupport {
    /** Taps the visible text (the touch goes to its clickable parent). */
    static void tapText(Activity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        // The search starts at the decor view, so toolbars and menus are covered too; on failure
        // the whole printed screen goes into the message.
        if (view == null) throw new AssertionError("no text " + text + " in\n" + ProgramLauncher.screen(activity));
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        // Runs the work the click posted, such as a list change or a started activity, before the
        // caller looks.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Searches depth-first in child order, and the first match wins. A view that is not visible
     * hides its whole subtree. The view returned is the text view itself, with no climb to a
     * clickable parent.
     */
    static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        View found = null;
        // The loop condition stops at the first hit, and it is false at once for a view that is
        // not a ViewGroup.
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = findText(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }

    static void type(Activity activity, String idName, String text) {
        ((TextView) ProgramLauncher.find(activity, idName)).setText(text);
    }

    /** The activity the last action started, started in turn. */
    static Activity next(Activity activity) {
        // Takes the intent off Robolectric's queue of started activities, so a second call does
        // not see the same intent again.
        return ProgramLauncher.start(Shadows.shadowOf(activity).getNextStartedActivity());
    }

    /** Picks the menu item, then answers its confirm dialog with the positive button. */
    static void confirm(Activity activity, int menuItem) {
        Shadows.shadowOf(activity).clickMenuItem(menuItem);
        // Idling lets the menu handler show its dialog before the latest dialog is read.
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    static String snackbarText(Activity activity) {
        return ((TextView) ProgramLauncher.find(activity, "snackbar_text")).getText().toString();
    }

    static void undo(Activity activity) {
        // The action button is found only while the snackbar is still visible.
        ProgramLauncher.find(activity, "snackbar_action").performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Material's snackbar queue is static: an earlier test's snackbar would hold back ours. */
    static void resetSnackbars() throws Exception {
        ReflectionHelpers.setStaticField(Class.forName("com.google.android.material.snackbar.SnackbarManager"), "snackbarManager", null);
    }
}
