// Stand-in for MapLibre's OnMapReadyCallback (org.maplibre.gl:android-sdk): told once the map of a MapView is ready.
package org.maplibre.android.maps;

public interface OnMapReadyCallback {

    void onMapReady(MapLibreMap map);
}
