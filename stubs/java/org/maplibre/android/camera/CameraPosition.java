// Stand-in for MapLibre's CameraPosition (org.maplibre.gl:android-sdk): where the map's camera looks (its centre) and its zoom level.
package org.maplibre.android.camera;

import org.maplibre.android.geometry.LatLng;

public final class CameraPosition {

    public final LatLng target;
    public final double zoom;
    public final double tilt;
    public final double bearing;

    public CameraPosition(LatLng target, double zoom, double tilt, double bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    public static final class Builder {
        private LatLng target;
        private double zoom;

        public Builder() {
        }

        public Builder(CameraPosition previous) {
            target = previous.target;
            zoom = previous.zoom;
        }

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(double zoom) {
            this.zoom = zoom;
            return this;
        }

        /**
         * Tilt and bearing always come out 0, even from a previous position, unlike MapLibre,
         * whose builder copies them from it.
         */
        public CameraPosition build() {
            return new CameraPosition(target, zoom, 0.0, 0.0);
        }
    }
}
