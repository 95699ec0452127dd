/*
 * Static helpers shared by the analysis fragments. One swaps a child fragment into a container
 * inside the host's view. The other shows or hides a text row depending on whether there is text
 * to show.
 */
package app.extensions;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;

/**
 * Helpers of the analysis fragments: child fragments and optional text rows.
 */
public final class FragmentExtensions {
    private FragmentExtensions() {
    }

    /**
     * Puts a new fragment of the given class, with args as its arguments, into the container of
     * host's view, in place of what the container held.
     */
    @SuppressWarnings("unchecked")
    public static void applyFragment(Fragment host, int containerId, KClass<?> fragmentClass, Bundle args) {
        // FragmentManager.replace needs a Java Class, so the KClass is converted first. The cast
        // is unchecked, so fragmentClass must name a Fragment subclass.
        Class<? extends Fragment> javaClass = (Class<? extends Fragment>) JvmClassMappingKt.getJavaClass(fragmentClass);
        // replace removes whatever fragment the container held before adding the new one. commit
        // only schedules the transaction, so the child is not yet attached when this method
        // returns.
        host.getChildFragmentManager().beginTransaction().replace(containerId, javaClass, args).commit();
    }

    /**
     * Shows text in textView and its row, or hides the row (View.GONE) when text is null or blank.
     */
    public static void setTextOrHide(TextView textView, View row, String text) {
        // isBlank also counts whitespace-only text as empty, so " " hides the row just as null
        // does.
        if (text == null || StringsKt.isBlank(text)) {
            row.setVisibility(View.GONE);
        } else {
            textView.setText(text);
            row.setVisibility(View.VISIBLE);
        }
    }
}
