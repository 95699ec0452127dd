// Stand-in for an ad loader of the Google Mobile Ads SDK (play-services-ads internal, an ad service
// that cannot be had here), under the name the program's MultiTask uses: its request parameters and
// the source it loads from.
package adcore;

public final class AdLoader {
    public final Params params;
    public final Object source;

    public AdLoader(Params params, Object source) {
        this.params = params;
        this.source = source;
    }

    /** The parameters of one ad request; key names the ad unit. */
    public static final class Params {
        public final String key;

        public Params(String key) {
            this.key = key;
        }
    }
}
