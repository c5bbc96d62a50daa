// Stand-in for MapLibre's UiSettings (org.maplibre.gl:android-sdk): the map's gesture and compass settings, kept as set.
package org.maplibre.android.maps;

/**
 * Each setter here only stores its value, whereas MapLibre applies it to the map's gestures and
 * compass.
 */
public final class UiSettings {

    private boolean quickZoomGesturesEnabled = true;
    private boolean compassEnabled = true;
    private boolean tiltGesturesEnabled = true;
    private boolean increaseRotateThresholdWhenScaling;

    UiSettings() {
    }

    public boolean isQuickZoomGesturesEnabled() {
        return quickZoomGesturesEnabled;
    }

    public void setQuickZoomGesturesEnabled(boolean enabled) {
        quickZoomGesturesEnabled = enabled;
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public boolean isTiltGesturesEnabled() {
        return tiltGesturesEnabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGesturesEnabled = enabled;
    }

    public boolean isIncreaseRotateThresholdWhenScaling() {
        return increaseRotateThresholdWhenScaling;
    }

    public void setIncreaseRotateThresholdWhenScaling(boolean increase) {
        increaseRotateThresholdWhenScaling = increase;
    }
}
