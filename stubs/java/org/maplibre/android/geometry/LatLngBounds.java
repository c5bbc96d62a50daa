// Stand-in for MapLibre's LatLngBounds (org.maplibre.gl:android-sdk): the box between two latitudes and two longitudes.
package org.maplibre.android.geometry;

public final class LatLngBounds {

    public final double latitudeNorth;
    public final double latitudeSouth;
    public final double longitudeEast;
    public final double longitudeWest;

    private LatLngBounds(double north, double east, double south, double west) {
        this.latitudeNorth = north;
        this.longitudeEast = east;
        this.latitudeSouth = south;
        this.longitudeWest = west;
    }

    /** The box of the north latitude, east longitude, south latitude and west longitude, in that order. */
    public static LatLngBounds from(double latNorth, double lonEast, double latSouth, double lonWest) {
        return new LatLngBounds(latNorth, lonEast, latSouth, lonWest);
    }

    public boolean contains(LatLng point) {
        return point.getLatitude() <= latitudeNorth && point.getLatitude() >= latitudeSouth
                && point.getLongitude() <= longitudeEast && point.getLongitude() >= longitudeWest;
    }

    @Override
    public String toString() {
        return "N:" + latitudeNorth + "; E:" + longitudeEast + "; S:" + latitudeSouth + "; W:" + longitudeWest;
    }
}
