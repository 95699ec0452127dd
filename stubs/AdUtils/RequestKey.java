// Stand-in for an ad request key of the Google Mobile Ads SDK (play-services-ads internal), under the
// name the program's MultiTask uses.
package AdUtils;

public final class RequestKey {
    public final String key;
    public final boolean preload;

    public RequestKey(String key, boolean preload) {
        this.key = key;
        this.preload = preload;
    }
}
