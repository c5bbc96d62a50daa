/*
 * Applies fixed map defaults: quick zoom, compass and tilt are off, and the rotate threshold is
 * raised while scaling.
 */
package pricemap.ui

import org.maplibre.android.maps.UiSettings

fun applyMapSettings(uiSettings: UiSettings) {
    uiSettings.applyDefaults()
}

private fun UiSettings.applyDefaults() {
    isQuickZoomGesturesEnabled = false
    isCompassEnabled = false
    isTiltGesturesEnabled = false
    setIncreaseRotateThresholdWhenScaling(true)
}
