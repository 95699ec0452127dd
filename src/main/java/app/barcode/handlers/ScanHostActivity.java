/*
 * One callback the scanner makes to its host activity; the same method, called with true or false,
 * turns the behaviour both on and off.
 */
package app.barcode.handlers;

/**
 * An activity that shows the camera scanner. The scanner calls applyActivityOption(true) when it
 * attaches and the "keep the screen on" setting (AppSettings.keepScreenOn) is on: the activity
 * then keeps its screen on; false lets it turn off again.
 */
public interface ScanHostActivity {
    void applyActivityOption(boolean enabled);
}
