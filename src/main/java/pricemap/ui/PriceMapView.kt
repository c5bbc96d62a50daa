/*
 * MapView subclass that keeps the loaded map, style and annotation manager for other code to read.
 * loadMapAsync applies the UI defaults, stores the map and calls onMapReady. It then loads the
 * style, and only after that creates the annotation manager and calls onStyleLoaded, so the
 * manager stays null until the style is ready. onDestroy tears these down and sets the references
 * to null.
 */
package pricemap.ui

import android.content.Context
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapView
import org.maplibre.android.maps.Style
import org.maplibre.android.maps.UiSettings
import org.maplibre.android.plugins.annotation.Symbol
import org.maplibre.android.plugins.annotation.SymbolManager

class PriceMapView(context: Context) : MapView(context) {
    var map: MapLibreMap? = null
        private set
    var mapStyle: Style? = null
        private set


    private val styleUrl =
        "https://api.maptiler.com/maps/YOUR_MAP_ID/style.json?key=YOUR_MAPTILER_KEY"
    var symbolManager: KbpAnnotationManager? = null
        private set

    // Маркеры на карте: id -> Symbol
    var currentMarkersLocations: Map<String, Symbol> = emptyMap()

    /**
     * After super.onDestroy(), the map, style and manager references are cleared, so later callbacks see
     * null.
     */
    override fun onDestroy() {
        super.onDestroy()
        symbolManager?.onDestroy()
        map = null
        mapStyle = null
        symbolManager = null
    }

    fun loadMapAsync(onMapReady: (MapLibreMap) -> Unit, onStyleLoaded: (Style, SymbolManager) -> Unit) {
        getMapAsync { map ->
            val ui: UiSettings = map.uiSettings
            applyMapSettings(ui)
            // Stored before onMapReady so callbacks can read the map through the view;
            // ZoomCameraListener reads its starting zoom from here.
            this.map = map

            onMapReady(map)

            map.setStyle(Style.Builder().fromUri(styleUrl)) { style ->
                mapStyle = style
                // A new manager is created on each style load, bound to this view, the map and the
                // style.
                symbolManager = KbpAnnotationManager(
                    kbpMap = this,
                    map = map,
                    style = style,
                ).apply {
                    // Icons rotate with the map, and overlapping icons are hidden instead of being
                    // drawn on top of each other.
                    iconRotationAlignment = "map"
                    iconAllowOverlap = false
                }
                onStyleLoaded(style, symbolManager!!)
            }
        }
    }
}
