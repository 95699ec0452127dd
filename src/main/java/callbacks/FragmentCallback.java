/*
 * Maps the add-network screen's result to one of three messages and shows it as the fragment's
 * title. A result other than OK always gives the declined message. With OK, the first code of the
 * result list picks one of the three.
 */
package callbacks;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.ArrayList;

import app.actions.WifiResultFragment;

/**
 * Result of the system "add Wi-Fi networks" screen opened by the Wi-Fi action: the outcome for the
 * one suggested network is shown as the screen's message. kind names the caller (11: Wi-Fi).
 */
public final class FragmentCallback implements ActivityResultCallback<ActivityResult> {
    public final WifiResultFragment fragment;
    public final int kind;

    public FragmentCallback(WifiResultFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        int messageId;
        if (result.getResultCode() != Activity.RESULT_OK) {
            // The user declined the network.
            messageId = 2131886128;
        } else {
            Intent data = result.getData();
            ArrayList<Integer> codes = data != null
                    ? data.getIntegerArrayListExtra("android.provider.extra.WIFI_NETWORK_RESULT_LIST") : null;
            // A missing or empty list yields 0, which equals ADD_WIFI_RESULT_SUCCESS, so it shows
            // the success case's message.
            int code = codes != null && !codes.isEmpty() ? codes.get(0) : 0;
            switch (code) {
                case Settings.ADD_WIFI_RESULT_SUCCESS:
                    messageId = 2131886130;
                    break;
                case Settings.ADD_WIFI_RESULT_ALREADY_EXISTS:
                    messageId = 2131886127;
                    break;
                // Any other code, such as ADD_WIFI_RESULT_ADD_OR_UPDATE_FAILED, gets the same
                // message as a declined network.
                default:
                    messageId = 2131886128;
                    break;
            }
        }
        // getString needs the fragment attached and throws otherwise.
        fragment.setActivityTitle(fragment.getString(messageId));
    }
}
