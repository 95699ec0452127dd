/*
 * Declares a client contract covering the connection lifecycle and its state, account and callback
 * setup, requested scopes and required features, a minimum version, an endpoint name and
 * connection-failure reporting.
 */
package app.ads.core;

import androidx.lifecycle.f0_2;

import c3.ApiFeature;

import f3.AccountAccessor;
import f3.ConnectionReport;

import java.util.Set;

public interface ApiClient {
   Set getScopes();
   void setAccountName(String accountName);
   boolean isConnected();
   int getMinApkVersion();
   void setCallback(f0_2 callback);
   boolean requiresSignIn();
   void addScopes(AccountAccessor scope, Set set);
   String getEndpointName();
   void onConnectionFailed(ConnectionReport connectionResult);
   void disconnect();
   void connect();
   boolean isConnecting();
   ApiFeature[] getFeatures();
}
