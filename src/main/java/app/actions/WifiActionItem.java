/*
 * Runs Wi-Fi actions for a scanned network, chosen by kind. Every kind other than 0 and 1 shows a
 * chooser dialog whose two entries are new WifiActionItem instances of kinds 0 and 1 sharing this
 * fragment and parsed result. Kind 0 joins the network by a path that depends on the Android
 * version: from R, the system add-networks screen opened through the fragment's
 * addNetworksLauncher; on Q, a network suggestion given to WifiManager; below Q, a
 * WifiConfiguration added and enabled directly. The last two paths report their outcome as the
 * activity title. Kind 1 copies the password, shows a toast and opens the system network picker.
 */
package app.actions;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSuggestion;
import android.os.Build;
import android.os.Bundle;

import app.adapter.ItemAction;

import com.google.zxing.client.result.WifiParsedResult;

import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import org.koin.core.Koin;
import org.koin.java.KoinJavaComponent;

import factories.ConfigurationFactory;
import factories.SuggestionFactory;

import network.WifiRequests;

import androidx.activity.result.ActivityResultLauncher;

import wifi.WifiCredentials;

public final class WifiActionItem implements ItemAction {
    public final int kind;
    public final WifiParsedResult parsedResult;
    public final WifiResultFragment fragment;

    public WifiActionItem(WifiResultFragment wifiResultFragment, WifiParsedResult wifiEvent, int kind) {
        this.kind = kind;
        this.fragment = wifiResultFragment;
        this.parsedResult = wifiEvent;
    }

    @Override
    public final void run() {
        WifiParsedResult parsedResult = this.parsedResult;
        WifiResultFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                String ssid = parsedResult.getSsid();
                String encryption = parsedResult.getNetworkEncryption();
                String password = parsedResult.getPassword();
                // Null SSID, encryption and password become empty strings so WifiCredentials
                // always receives text; the hidden flag is copied as is.
                WifiCredentials credentials = new WifiCredentials(ssid == null ? "" : ssid,
                        encryption == null ? "" : encryption, password != null ? password : "", parsedResult.isHidden());
                // The factories, WifiManager and Bundle below all come from the Koin root scope,
                // not from the fragment.
                Koin koin = KoinJavaComponent.getKoin();
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= Build.VERSION_CODES.R) {
                    // Android 11+: hand the suggestion to the system "add networks" screen
                    ActivityResultLauncher<Intent> launcher = fragment.addNetworksLauncher;
                    WifiNetworkSuggestion suggestion = (WifiNetworkSuggestion) WifiRequests.build((SuggestionFactory) koin.getScopeRegistry().getRootScope()
                            .get(Reflection.getOrCreateKotlinClass(SuggestionFactory.class), null, null), credentials);
                    // When WifiRequests.build returns null, the R path does nothing and shows no
                    // message.
                    if (suggestion != null) {
                        Bundle bundle = (Bundle) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(Bundle.class), null, null);
                        bundle.putParcelableArrayList("android.provider.extra.WIFI_NETWORK_LIST",
                                CollectionsKt.arrayListOf(new WifiNetworkSuggestion[]{suggestion}));
                        Intent intent = new Intent("android.settings.WIFI_ADD_NETWORKS");
                        // The suggestion list travels to the settings screen inside the
                        // Koin-provided Bundle, copied into the intent's extras.
                        intent.putExtras(bundle);
                        launcher.launch(intent);
                    }
                } else {
                    // This message is kept when the suggestion is accepted or the reconnect
                    // succeeds; the branches below overwrite it for other outcomes, and -1 means
                    // return without any message.
                    int messageId = 2131886130;
                    if (sdkInt >= Build.VERSION_CODES.Q) {
                        // Android 10: add the suggestion and map the status code to a message
                        WifiNetworkSuggestion suggestion = (WifiNetworkSuggestion) WifiRequests.build((SuggestionFactory) koin.getScopeRegistry().getRootScope()
                                .get(Reflection.getOrCreateKotlinClass(SuggestionFactory.class), null, null), credentials);
                        if (suggestion != null) {
                            // Internal, limit and invalid statuses share one message, disallowed
                            // and not-allowed share a second, duplicates get a third, and unknown
                            // codes a fourth.
                            switch (((WifiManager) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(WifiManager.class), null, null))
                                    .addNetworkSuggestions(CollectionsKt.listOf(suggestion))) {
                                case WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS:
                                    break;
                                case WifiManager.STATUS_NETWORK_SUGGESTIONS_ERROR_INTERNAL:
                                case WifiManager.STATUS_NETWORK_SUGGESTIONS_ERROR_ADD_EXCEEDS_MAX_PER_APP:
                                case WifiManager.STATUS_NETWORK_SUGGESTIONS_ERROR_REMOVE_INVALID:
                                case WifiManager.STATUS_NETWORK_SUGGESTIONS_ERROR_ADD_INVALID:
                                    messageId = 2131886128;
                                    break;
                                case WifiManager.STATUS_NETWORK_SUGGESTIONS_ERROR_APP_DISALLOWED:
                                case WifiManager.STATUS_NETWORK_SUGGESTIONS_ERROR_ADD_NOT_ALLOWED:
                                    messageId = 2131886129;
                                    break;
                                case WifiManager.STATUS_NETWORK_SUGGESTIONS_ERROR_ADD_DUPLICATE:
                                    messageId = 2131886127;
                                    break;
                                default:
                                    messageId = 2131886131;
                                    break;
                            }
                        } else {
                            // A null suggestion is marked with -1 so the method returns without
                            // setting a title.
                            messageId = -1;
                        }
                        if (messageId == -1) {
                            return;
                        }
                    } else {
                        // Older versions: add and connect to the network configuration directly
                        WifiManager manager = (WifiManager) koin.getScopeRegistry().getRootScope()
                                .get(Reflection.getOrCreateKotlinClass(WifiManager.class), null, null);
                        // When Wi-Fi is off, nothing is added and only a separate message is
                        // shown.
                        if (manager.isWifiEnabled()) {
                            WifiConfiguration configuration = (WifiConfiguration) WifiRequests.build((ConfigurationFactory) koin.getScopeRegistry().getRootScope()
                                    .get(Reflection.getOrCreateKotlinClass(ConfigurationFactory.class), null, null), credentials);
                            if (configuration != null) {
                                if (!manager.isWifiEnabled()) {
                                    manager.setWifiEnabled(true);
                                }
                                // Disconnects first, then adds the configuration, enables the
                                // returned network id with a request to connect, and reconnects; a
                                // false from reconnect switches to the same failure message as the
                                // Q path.
                                manager.disconnect();
                                manager.enableNetwork(manager.addNetwork(configuration), true);
                                if (!manager.reconnect()) {
                                    messageId = 2131886128;
                                }
                            } else {
                                messageId = -1;
                            }
                        } else {
                            messageId = 2131886133;
                        }
                        if (messageId == -1) {
                            return;
                        }
                    }
                    String message = fragment.getString(messageId);
                    fragment.setActivityTitle(message);
                }
                return;
            }
            case 1: {
                String password = parsedResult.getPassword();
                // The password may be null and is passed to copyToClipboard unchanged under the
                // label "password".
                fragment.copyToClipboard("password", password);
                fragment.showToast(2131886138);
                // Then opens the system Wi-Fi picker, where the copied password can be entered.
                fragment.startActivity(new Intent("android.net.wifi.PICK_WIFI_NETWORK"), null);
                return;
            }
            default: {
                // Each Triple holds a label, an icon resource and the action to run.
                Triple[] items = {new Triple(fragment.getString(2131886134), 2131230902, new WifiActionItem(fragment, parsedResult, 0)),
                        new Triple(fragment.getString(2131886135), 2131230894, new WifiActionItem(fragment, parsedResult, 1))};
                Context context = fragment.requireContext();
                String title = fragment.getString(2131887014);
                // Nothing is kept, so each run builds and shows a new dialog.
                fragment.createChooserDialog(context, title, items).show();
                return;
            }
        }
    }
}
