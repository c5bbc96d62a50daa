// Stand-in for MapLibre's CameraUpdateFactory (org.maplibre.gl:android-sdk): the camera changes that the app asks for (one zoom level in or out).
package org.maplibre.android.camera;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomIn() {
        return zoomBy(1.0);
    }

    public static CameraUpdate zoomOut() {
        return zoomBy(-1.0);
    }

    public static CameraUpdate zoomBy(double amount) {
        return map -> new CameraPosition.Builder(map.getCameraPosition()).zoom(map.getCameraPosition().zoom + amount).build();
    }
}
