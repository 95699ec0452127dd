/*
 * Applies each zoom slider value to the BarcodeCamera and saves it in the app preferences.
 */
package listeners;

import com.google.android.material.slider.Slider;

import org.koin.java.KoinJavaComponent;

import app.barcode2.AppSettings;
import app.zoom.BarcodeCamera;

/**
 * The zoom slider's listener. Drags, pinches and double taps all end up as slider values (the
 * gesture handler moves the slider), so this one place zooms the camera and keeps the level in
 * the preferences as an int percent, the form the scanner reads at start.
 */
public final class SliderZoomListener implements Slider.OnChangeListener {
    public final BarcodeCamera camera;
    // The scanner passes 1; the value does not change what the listener does.
    public final int kind;

    public SliderZoomListener(BarcodeCamera camera, int kind) {
        this.camera = camera;
        this.kind = kind;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        this.camera.setZoom(value);
        final AppSettings settings = KoinJavaComponent.get(AppSettings.class);
        // Stored as a rounded percent: 0.25 becomes 25 and 1.0 becomes 100. apply writes in the
        // background, so a fast drag does not block on a disk write per step. AppSettings is
        // fetched from Koin on every change.
        settings.preferences.edit().putInt(settings.zoomKey, Math.round(value * 100.0f)).apply();
    }
}
