/*
 * Groups the image store pair and bitmap sharer used for one scan with a new, initially empty
 * MutableLiveData for results. BitmapSaveTask and UriTask's default kind write files through its
 * bitmapSharer.
 */
package app.velrivex;

import androidx.lifecycle.MutableLiveData;

import app.scan2.BitmapSharer;
import app.scan2.ImageStorePair;

public final class ScanSession {
    public final ImageStorePair renderers;
    public final BitmapSharer bitmapSharer;
    public final MutableLiveData resultLiveData;

    public ScanSession(ImageStorePair imageStorePair, BitmapSharer sharer) {
        this.renderers = imageStorePair;
        this.bitmapSharer = sharer;
        this.resultLiveData = new MutableLiveData();
    }
}
