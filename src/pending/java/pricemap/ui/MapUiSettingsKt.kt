package pricemap.ui

import org.maplibre.android.maps.UiSettings

/**
 * Applied before the map is stored or handed to onMapReady.
 */
fun applyMapSettings(uiSettings: UiSettings) {
    uiSettings.applyDefaults()
}

private fun UiSettings.applyDefaults() {
    Z(false)
    H(false)
    e0(false)
    U(true)
}
