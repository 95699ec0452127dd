package app.actions;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSuggestion;
import android.os.Build;
import android.os.Bundle;

import adapter.ClickAction;

import collections.ListBuilders;

import di.DependencyAccess;

import factories.ConfigurationFactory;
import factories.SuggestionFactory;

import lists.ListUtil;

import network.WifiRequests;

import parsed.WifiEvent;

import reflect.KotlinTypes;

import scopes.ScopeStore;

import screens.ResultLauncher;

import values.DialogItem;

import wifi.WifiCredentials;

public final class WifiActionItem implements ClickAction {
    public final int kind;
    public final WifiEvent parsedResult;
    public final WifiResultFragment fragment;

    public WifiActionItem(WifiResultFragment wifiResultFragment, WifiEvent wifiEvent, int i) {
        this.kind = i;
        this.fragment = wifiResultFragment;
        this.parsedResult = wifiEvent;
    }

    @Override
    public final void run() {
        WifiEvent parsedResult = this.parsedResult;
        WifiResultFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                String ssid = parsedResult.ssid;
                String encryption = parsedResult.encryption;
                String password = parsedResult.password;
                WifiCredentials credentials = new WifiCredentials(ssid == null ? "" : ssid,
                        encryption == null ? "" : encryption, password != null ? password : "", parsedResult.hidden);
                DependencyAccess access = new DependencyAccess();
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 30) {
                    // Android 11+: hand the suggestion to the system "add networks" screen
                    ResultLauncher launcher = fragment.previewLauncher;
                    WifiNetworkSuggestion suggestion = (WifiNetworkSuggestion) WifiRequests.build((SuggestionFactory) ((ScopeStore) access.getContainer().scopeStore).rootScope
                            .get(null, KotlinTypes.classOf(SuggestionFactory.class), null), credentials);
                    if (suggestion != null) {
                        Bundle bundle = (Bundle) ((ScopeStore) access.getContainer().scopeStore).rootScope.get(null, KotlinTypes.classOf(Bundle.class), null);
                        bundle.putParcelableArrayList("android.provider.extra.WIFI_NETWORK_LIST",
                                ListBuilders.arrayListOf(new WifiNetworkSuggestion[]{suggestion}));
                        Intent intent = new Intent("android.settings.WIFI_ADD_NETWORKS");
                        intent.putExtras(bundle);
                        launcher.launch(intent);
                    }
                } else {
                    int messageId = 2131886130;
                    if (sdkInt >= 29) {
                        // Android 10: add the suggestion and map the status code to a message
                        WifiNetworkSuggestion suggestion = (WifiNetworkSuggestion) WifiRequests.build((SuggestionFactory) ((ScopeStore) access.getContainer().scopeStore).rootScope
                                .get(null, KotlinTypes.classOf(SuggestionFactory.class), null), credentials);
                        if (suggestion != null) {
                            switch (((WifiManager) ((ScopeStore) access.getContainer().scopeStore).rootScope.get(null, KotlinTypes.classOf(WifiManager.class), null))
                                    .addNetworkSuggestions(ListUtil.listOf(suggestion))) {
                                case 0:
                                    break;
                                case 1:
                                case 4:
                                case 5:
                                case 7:
                                    messageId = 2131886128;
                                    break;
                                case 2:
                                case 6:
                                    messageId = 2131886129;
                                    break;
                                case 3:
                                    messageId = 2131886127;
                                    break;
                                default:
                                    messageId = 2131886131;
                                    break;
                            }
                        } else {
                            messageId = -1;
                        }
                        if (messageId == -1) {
                            return;
                        }
                    } else {
                        // Older versions: add and connect to the network configuration directly
                        WifiManager manager = (WifiManager) ((ScopeStore) access.getContainer().scopeStore).rootScope
                                .get(null, KotlinTypes.classOf(WifiManager.class), null);
                        if (manager.isWifiEnabled()) {
                            WifiConfiguration configuration = (WifiConfiguration) WifiRequests.build((ConfigurationFactory) ((ScopeStore) access.getContainer().scopeStore).rootScope
                                    .get(null, KotlinTypes.classOf(ConfigurationFactory.class), null), credentials);
                            if (configuration != null) {
                                if (!manager.isWifiEnabled()) {
                                    manager.setWifiEnabled(true);
                                }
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
                String password = parsedResult.password;
                fragment.copyToClipboard("password", password);
                fragment.showMessage(2131886138);
                fragment.startActivity(new Intent("android.net.wifi.PICK_WIFI_NETWORK"), null);
                return;
            }
            default: {
                DialogItem[] items = {new DialogItem(fragment.getString(2131886134), 2131230902, new WifiActionItem(fragment, parsedResult, 0)),
                        new DialogItem(fragment.getString(2131886135), 2131230894, new WifiActionItem(fragment, parsedResult, 1))};
                Context context = fragment.requireContext();
                String title = fragment.getString(2131887014);
                fragment.createListDialog(context, title, items).show();
                return;
            }
        }
    }
}
