// Stand-in for an ad overlay entry of the Google Mobile Ads SDK (play-services-ads internal), under the
// name the program's MultiTask uses: what an overlay parcel hands to the ad activity.
package adoverlay;

public final class OverlayEntry {
    public final Object content;

    public OverlayEntry(Object content) {
        this.content = content;
    }
}
