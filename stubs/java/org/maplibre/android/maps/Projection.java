// Stand-in for MapLibre's Projection (org.maplibre.gl:android-sdk): between points on the earth and pixels of the map view, in the Web Mercator projection of 512-unit tiles (a unit is a density-independent pixel), as MapLibre draws.
package org.maplibre.android.maps;

import android.graphics.PointF;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.geometry.LatLngBounds;
import org.maplibre.android.geometry.VisibleRegion;

public class Projection {

    private static final double TILE_SIZE = 512.0;
    private static final double MAX_LATITUDE = 85.051128779806;

    private final MapLibreMap map;
    private final MapView view;

    Projection(MapLibreMap map, MapView view) {
        this.map = map;
        this.view = view;
    }

    private double worldSize() {
        return TILE_SIZE * Math.pow(2.0, map.getCameraPosition().zoom);
    }

    private static double x(double longitude, double world) {
        return (longitude + 180.0) / 360.0 * world;
    }

    private static double y(double latitude, double world) {
        double lat = Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude)));
        return (1.0 - Math.log(Math.tan(lat) + 1.0 / Math.cos(lat)) / Math.PI) / 2.0 * world;
    }

    private float density() {
        return view.getResources().getDisplayMetrics().density;
    }

    /**
     * Only the camera's target and zoom place the point here. The camera's bearing and tilt are
     * ignored, though MapLibre's projection applies them, so on a rotated or tilted map the result
     * differs from MapLibre's.
     */
    public PointF toScreenLocation(LatLng location) {
        CameraPosition camera = map.getCameraPosition();
        double world = worldSize();
        float density = density();
        double dx = x(location.getLongitude(), world) - x(camera.target.getLongitude(), world);
        double dy = y(location.getLatitude(), world) - y(camera.target.getLatitude(), world);
        return new PointF((float) (view.getWidth() / 2.0 + dx * density), (float) (view.getHeight() / 2.0 + dy * density));
    }

    /**
     * Inverts toScreenLocation, so it also leaves out bearing and tilt.
     */
    public LatLng fromScreenLocation(PointF point) {
        CameraPosition camera = map.getCameraPosition();
        double world = worldSize();
        float density = density();
        double px = x(camera.target.getLongitude(), world) + (point.x - view.getWidth() / 2.0) / density;
        double py = y(camera.target.getLatitude(), world) + (point.y - view.getHeight() / 2.0) / density;
        double longitude = px / world * 360.0 - 180.0;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1.0 - 2.0 * py / world))));
        return new LatLng(latitude, longitude);
    }

    public VisibleRegion getVisibleRegion() {
        return getVisibleRegion(true);
    }

    /** The corners of the view (no padding is set on the stand-in map, so both forms agree). */
    public VisibleRegion getVisibleRegion(boolean ignorePadding) {
        float width = view.getWidth();
        float height = view.getHeight();
        LatLng farLeft = fromScreenLocation(new PointF(0f, 0f));
        LatLng farRight = fromScreenLocation(new PointF(width, 0f));
        LatLng nearLeft = fromScreenLocation(new PointF(0f, height));
        LatLng nearRight = fromScreenLocation(new PointF(width, height));
        LatLngBounds bounds = LatLngBounds.from(farLeft.getLatitude(), farRight.getLongitude(),
                nearLeft.getLatitude(), farLeft.getLongitude());
        return new VisibleRegion(farLeft, farRight, nearLeft, nearRight, bounds);
    }
}
