/*
 * On every camera move it first runs the given block, then clears all markers whenever the zoom
 * differs from the last one seen.
 */
package pricemap.ui

import org.maplibre.android.maps.MapLibreMap

class ZoomCameraListener(
    private val mapView: PriceMapView,
    defaultZoom: Double,
    private val block: () -> Unit
) : MapLibreMap.OnCameraMoveListener {
    private var lastZoom = mapView.map?.cameraPosition?.zoom ?: defaultZoom

    override fun onCameraMove() {
        block()
        mapView.map?.cameraPosition?.let { position ->
            mapView.symbolManager?.let { symbol ->
                if (lastZoom!=position.zoom) {
                    mapView.currentMarkersLocations = mapOf()
                    symbol.deleteAll()
                }
                lastZoom = position.zoom
            }
        }
    }
}
