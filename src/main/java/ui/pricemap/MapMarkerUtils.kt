/*
 * Keeps the map's price markers in step with a marker list: symbols inside a padded view are kept,
 * the others are deleted, and markers lacking a kept symbol are added with a fade-in. The view's
 * currentMarkersLocations, keyed by location code, is read at the start of each update and
 * replaced at the end. That same code also names each style image and is stored as the symbol's
 * data.
 */
package ui.pricemap

import android.animation.ValueAnimator
import app.search.model3.MapMarker
import com.google.gson.JsonPrimitive
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.geometry.LatLngBounds
import org.maplibre.android.geometry.VisibleRegion
import org.maplibre.android.plugins.annotation.Symbol
import org.maplibre.android.plugins.annotation.SymbolManager
import org.maplibre.android.plugins.annotation.SymbolOptions
import pricemap.ui.PriceMapView

/**
 * Fades the icon from transparent to opaque over duration milliseconds; each frame writes the
 * opacity and calls update on symbolManager.
 */
fun Symbol.animateMarker(
    symbolManager: SymbolManager,
    duration: Long
) {
    val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
    valueAnimator.duration = duration
    valueAnimator.addUpdateListener {
        applyAnimatedFrame(this, symbolManager, it)
    }
    valueAnimator.start()
}

private fun applyAnimatedFrame(
    symbol: Symbol,
    symbolManager: SymbolManager,
    animation: ValueAnimator
) {
    val value = animation.animatedValue as Float
    symbol.iconOpacity = value
    symbolManager.update(symbol)
}

/**
 * Pads the visible bounds by one degree on each side; latitude is clamped, so a north edge of 89.5
 * becomes 90.0, but longitude is not.
 */
fun VisibleRegion.expandedBounds(): LatLngBounds {
    val northEastLat = (latLngBounds.latitudeNorth + 1).clampLatitude()
    val northEastLng = latLngBounds.longitudeEast + 1
    val southWestLat = (latLngBounds.latitudeSouth - 1).clampLatitude()
    val southWestLng = latLngBounds.longitudeWest - 1
    return LatLngBounds.from(
        northEastLat,
        northEastLng,
        southWestLat,
        southWestLng
    )
}

fun Symbol.isSymbolVisible(visibleRegion: VisibleRegion): Boolean {
    return visibleRegion.expandedBounds().contains(latLng)
}

/**
 * Returns early, changing nothing, if the view lacks a symbol manager, style or map; an empty list
 * deletes every symbol.
 */
private fun List<MapMarker>.updateMarkers(kpbMap: PriceMapView) {
    val symbolManager = kpbMap.symbolManager ?: return
    val mapStyle = kpbMap.mapStyle ?: return
    val map = kpbMap.map ?: return

    if (isEmpty()) {
        symbolManager.deleteAll()
        kpbMap.currentMarkersLocations = emptyMap()
        return
    }

    val currentMarkers = kpbMap.currentMarkersLocations
    val currentVisibleMarkers = LinkedHashMap<String, Symbol>()
    val currentInvisibleMarkers = LinkedHashMap<String, Symbol>()
    for ((key, value) in currentMarkers) {
        if (value.isSymbolVisible(map.projection.getVisibleRegion(false))) {
            currentVisibleMarkers[key] = value
        } else {
            currentInvisibleMarkers[key] = value
        }
    }

    symbolManager.delete(currentInvisibleMarkers.values.toList())
    // Only codes without a kept visible symbol get new symbols; these start at opacity 0 and rely
    // on the fade to appear.
    val newMarkers = filter { it.locationCode.code !in currentVisibleMarkers }

    val addedItems = symbolManager.create(
        newMarkers.map { marker ->
            mapStyle.addImage(marker.locationCode.code, marker.markerIcon)
            SymbolOptions()
                .withIconAnchor("bottom")
                .withIconImage(marker.locationCode.code)
                .withLatLng(LatLng(marker.lat, marker.lon))
                .withData(JsonPrimitive(marker.locationCode.code))
                .withDraggable(false)
                .withIconOpacity(0.0f)
        }
    )
    addedItems.forEach { it.animateMarker(symbolManager, duration = 250) }
    kpbMap.currentMarkersLocations = (
        currentVisibleMarkers + addedItems.associateBy {
            (it.data as JsonPrimitive).asString
        }
    )
}

/**
 * Values strictly inside -90..90 pass through; 90 or more gives 90.0, and anything else, NaN
 * included, gives -90.0.
 */
fun Double.clampLatitude() = if (this < 90 && this > -90) this else if (this >= 90) 90.0 else -90.0

fun PriceMapView.setMarkers(items: List<MapMarker>) {
    items.updateMarkers(this)
}
