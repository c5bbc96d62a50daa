/*
 * Symbol annotation manager for the price map view that, when created, zeroes the style's
 * transition duration and delay so style changes show without animation.
 */
package pricemap.ui

import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.Style
import org.maplibre.android.plugins.annotation.SymbolManager
import org.maplibre.android.style.layers.TransitionOptions

class KbpAnnotationManager(kbpMap: PriceMapView, map: MapLibreMap, style: Style): SymbolManager(kbpMap, map, style) {
    init {
        // Disable transition animations
        style.transition = TransitionOptions(0, 0, false)
    }
}
