// Stand-in for the view-signals bridge of the Google Mobile Ads SDK (play-services-ads internal), under
// the name the program's MultiTask uses. The stand-in SDK shows no ad views, so it has no view
// signals to report: an empty JSON object.
package adsignals;

public final class SignalsBridge {
    public String getViewSignals() {
        return "{}";
    }
}
