package app.history;

import N0.v_2;

import android.content.Intent;
import android.net.Uri;

import androidx.preference.Preference;

import v.r_2;

/**
 * Handles a preference click: action 0 opens the privacy policy, 1 shares a store link, and any
 * other value opens the store listing.
 */
public final class PreferenceActionListener
        implements U0.l_2 {
     public final int action;
     public final SettingsFragment host;

    public PreferenceActionListener(SettingsFragment host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void d(Preference preference) {

        switch (action){
            case 0:{
                P7.h_2.e("it", preference);
                // Starting the view intent throws when no app can handle the link. The exception
                // is caught and printed so the settings screen stays open.
                try {
                    final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://vendor.example/privacy-policy/"));

                    final v_2 fragment = this.host;
                    fragment.Y(intent, null);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 1:{
                P7.h_2.e("it", preference);
                final Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                final v_2 fragment = this.host;
                final String string = fragment.p().getString(2131886149);
                final String packageName = fragment.S().getPackageName();
                final String text = r_2.e("Download ", string, " using https://play.google.com/store/apps/details?id=", packageName);
                intent.putExtra("android.intent.extra.SUBJECT", "Download link");
                intent.putExtra("android.intent.extra.TEXT", text);
                // The share path has no such catch, and it starts the chooser rather than the SEND
                // intent itself.
                fragment.Y(Intent.createChooser(intent, "Share via"), null);
                return;
            }
            default:{
                P7.h_2.e("it", preference);

                try {
                    final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + this.host.S().getPackageName()));

                    final v_2 fragment = this.host;
                    fragment.Y(intent, null);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
