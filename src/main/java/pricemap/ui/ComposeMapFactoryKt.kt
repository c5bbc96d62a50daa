/*
 * Builds a MapLibre-backed price map view and connects it to Compose. createMapView initialises
 * MapLibre, creates the view and starts async loading. When the map is ready, the camera is placed
 * and a camera-move listener starts reporting the visible bounds. When the style loads, symbol
 * clicks become location selections and the first bounds are reported. All output leaves through
 * the single onTriggerEvent callback as MapEvent values, and bindComposeLifeCycle forwards host
 * lifecycle events to the view until the effect is disposed.
 */
package pricemap.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.gson.JsonPrimitive
import geo.Coordinates
import org.maplibre.android.MapLibre
import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.geometry.LatLngBounds
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.plugins.annotation.Symbol

@Composable
fun bindComposeLifeCycle(mapView: PriceMapView): PriceMapView {
    // remember has no keys, so later recompositions return the first view even if a different
    // mapView is passed.
    val view = remember { mapView }
    val observer = rememberMapLifecycleObserver(view)
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // Keyed on lifecycle and observer, so a new lifecycle owner first has the observer removed
    // from the old lifecycle and then added to the new one.
    DisposableEffect(lifecycle, observer) {
        lifecycle.addObserver(observer)
        LifecycleDisposable(lifecycle, observer)
    }

    return view
}

fun createMapView(
    context: Context,
    departureGeoPoint: Coordinates?,
    onTriggerEvent: (MapEvent) -> Unit,
): PriceMapView {
    // MapLibre has to be initialised with a context before a MapView is constructed.
    MapLibre.getInstance(context)
    val mapView = PriceMapView(context)
    setupMap(mapView, departureGeoPoint, onTriggerEvent)
    return mapView
}

private fun setupMap(
    mapView: PriceMapView,
    departureGeoPoint: Coordinates?,
    onTriggerEvent: (MapEvent) -> Unit,
) {
    mapView.loadMapAsync(
        onMapReady = { map -> configureCamera(departureGeoPoint, mapView, onTriggerEvent, map) },
        onStyleLoaded = { _, symbolManager ->
            setupSymbolManager(
                mapView,
                onTriggerEvent,
                symbolManager
            )
        },
    )
}

private fun configureCamera(
    departureGeoPoint: Coordinates?,
    mapView: PriceMapView,
    onTriggerEvent: (MapEvent) -> Unit,
    map: MapLibreMap,
) {
    // Zoom 3.0 is both the lower limit and the starting level, and it is also the listener's
    // fallback start zoom.
    map.setMinZoomPreference(3.0)
    map.setCameraPosition(
        CameraPosition.Builder().zoom(3.0)
            .target(
                // Центр по умолчанию, если точка вылета неизвестна
                LatLng(
                    departureGeoPoint?.latitude ?: 55.728242,
                    departureGeoPoint?.longitude ?: 37.635315
                )
            )
            .build()
    )
    // The listener runs on every camera move, so bounds events are sent as often as the camera
    // moves, not only when movement ends.
    map.addOnCameraMoveListener(ZoomCameraListener(mapView, 3.0) { reportVisibleBounds(map, onTriggerEvent) })
}

private fun reportVisibleBounds(
    map: MapLibreMap,
    onTriggerEvent: (MapEvent) -> Unit
) {
    emitMapBounds(
        onTriggerEvent,
        map.cameraPosition.zoom,
        map.projection.visibleRegion.latLngBounds
    )
}

private fun setupSymbolManager(
    mapView: PriceMapView,
    onTriggerEvent: (MapEvent) -> Unit,
    symbolManager: org.maplibre.android.plugins.annotation.SymbolManager,
) {
    // If the view has no map reference, for example after onDestroy cleared it, no click listener
    // is added and no bounds are sent.
    val map = mapView.map ?: return
    symbolManager.addClickListener { handleSymbolClick(onTriggerEvent, it) }

    // Bounds are sent once when the style is ready, because no camera move may have happened yet
    // to trigger ZoomCameraListener.
    emitMapBounds(
        onTriggerEvent,
        map.cameraPosition.zoom,
        map.projection.visibleRegion.latLngBounds
    )
}

private fun handleSymbolClick(
    onTriggerEvent: (MapEvent) -> Unit,
    symbol: Symbol,
): Boolean {
    // Only symbols whose data is a JSON primitive yield an id; any other data, or none, returns
    // false without sending an event.
    val locationId = (symbol.data as? JsonPrimitive)?.asString ?: return false
    onTriggerEvent(MapEvent.LocationSelected(locationId))
    return true
}

private fun emitMapBounds(
    onTriggerEvent: (MapEvent) -> Unit,
    zoom: Double,
    bounds: LatLngBounds,
) {
    onTriggerEvent(
        MapEvent.MapBoundsChanged(
            latNorth = bounds.latitudeNorth,
            lonEast = bounds.longitudeEast,
            latSouth = bounds.latitudeSouth,
            lonWest = bounds.longitudeWest,
            zoomLevel = zoom
        )
    )
}

@Composable
private fun rememberMapLifecycleObserver(mapView: PriceMapView): LifecycleEventObserver {
    // Keyed on the view, so the same observer instance survives recompositions and
    // DisposableEffect keeps its registration.
    return remember(mapView) {
        LifecycleEventObserver { _, event -> dispatchLifecycleEvent(mapView, event) }
    }
}

private fun dispatchLifecycleEvent(
    mapView: PriceMapView, event: Lifecycle.Event
) {
    // Only resume, pause and destroy reach the view; create, start and stop are ignored here.
    when (event) {
        Lifecycle.Event.ON_RESUME -> mapView.onResume()
        Lifecycle.Event.ON_PAUSE -> mapView.onPause()
        Lifecycle.Event.ON_DESTROY -> mapView.onDestroy()
        else -> Unit
    }
}
