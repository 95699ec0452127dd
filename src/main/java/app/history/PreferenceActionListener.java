/*
 * Handles clicks on settings entries, choosing one of three behaviours by the action code given at
 * construction. Action 0 opens a fixed web page, action 1 shares a text with the app's store link
 * through a chooser, and any other value opens the app's store page; each branch returns true.
 */
package app.history;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceActionListener
        implements Preference.OnPreferenceClickListener {
     /**
      * Selects the branch in onPreferenceClick; every value other than 0 and 1 takes the default
      * branch.
      */
     public final int action;
     /**
      * Supplies startActivity, resources and the running activity's package name for the intents.
      */
     public final SettingsFragment host;

    public PreferenceActionListener(SettingsFragment host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {

        switch (action){
            case 0:{
                Intrinsics.checkNotNullParameter(preference, "it");
                // A failure to start the viewer, such as no app handling the VIEW intent, is
                // printed and swallowed, so the click still counts as handled.
                try {
                    final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://vendor.example/privacy-policy/"));

                    this.host.startActivity(intent, null);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
            case 1:{
                Intrinsics.checkNotNullParameter(preference, "it");
                final Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                final Fragment fragment = this.host;
                final String string = fragment.getResources().getString(2131886149);
                final String packageName = fragment.requireActivity().getPackageName();
                // The package name comes from the running activity, so a package a.b produces a
                // link ending in ?id=a.b.
                final String text = "Download " + string + " using https://play.google.com/store/apps/details?id=" + packageName;
                intent.putExtra("android.intent.extra.SUBJECT", "Download link");
                intent.putExtra("android.intent.extra.TEXT", text);
                // This start has no try/catch, so an exception from it reaches the caller.
                fragment.startActivity(Intent.createChooser(intent, "Share via"), null);
                return true;
            }
            default:{
                Intrinsics.checkNotNullParameter(preference, "it");

                try {
                    final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + this.host.requireActivity().getPackageName()));

                    this.host.startActivity(intent, null);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        }
    }
}
