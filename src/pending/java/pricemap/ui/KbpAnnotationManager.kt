package pricemap.ui

import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.Style
import org.maplibre.android.plugins.annotation.m_2
import org.maplibre.android.style.layers.TransitionOptions

class KbpAnnotationManager(kbpMap: KbpMap, map: MapLibreMap, style: Style): m_2(kbpMap, map, style) {
    /**
     * TransitionOptions(0, 0, false) sets zero duration, zero delay and no placement transitions.
     */
    init {
        // Disable transition animations
        k.h(TransitionOptions(0, 0, false))
    }
}
