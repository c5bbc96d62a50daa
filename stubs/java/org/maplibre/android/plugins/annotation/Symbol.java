// Stand-in for the MapLibre annotation plugin's Symbol (org.maplibre.gl:android-plugin-annotation-v9): an icon placed on the map at a point, with its data.
package org.maplibre.android.plugins.annotation;

import com.google.gson.JsonElement;

import org.maplibre.android.geometry.LatLng;

public class Symbol {

    private final long id;
    private LatLng latLng;
    private String iconImage;
    private String iconAnchor;
    private Float iconOpacity;
    private JsonElement data;
    private boolean draggable;

    Symbol(long id, LatLng latLng, String iconImage, String iconAnchor, Float iconOpacity, JsonElement data, boolean draggable) {
        this.id = id;
        this.latLng = latLng;
        this.iconImage = iconImage;
        this.iconAnchor = iconAnchor;
        this.iconOpacity = iconOpacity;
        this.data = data;
        this.draggable = draggable;
    }

    public long getId() {
        return id;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public String getIconImage() {
        return iconImage;
    }

    public void setIconImage(String iconImage) {
        this.iconImage = iconImage;
    }

    public String getIconAnchor() {
        return iconAnchor;
    }

    public void setIconAnchor(String iconAnchor) {
        this.iconAnchor = iconAnchor;
    }

    public Float getIconOpacity() {
        return iconOpacity;
    }

    public void setIconOpacity(Float iconOpacity) {
        this.iconOpacity = iconOpacity;
    }

    public JsonElement getData() {
        return data;
    }

    public void setData(JsonElement data) {
        this.data = data;
    }

    public boolean isDraggable() {
        return draggable;
    }

    /**
     * Only stored: the stub's manager handles taps alone, so no symbol can be dragged, while the
     * plugin lets the user drag a draggable one.
     */
    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }
}
