// Stand-in for the MapLibre annotation plugin's SymbolOptions (org.maplibre.gl:android-plugin-annotation-v9): what a symbol is made with.
package org.maplibre.android.plugins.annotation;

import com.google.gson.JsonElement;

import org.maplibre.android.geometry.LatLng;

public class SymbolOptions {

    private LatLng latLng;
    private String iconImage;
    private String iconAnchor;
    private Float iconOpacity;
    private JsonElement data;
    private boolean draggable;

    public SymbolOptions withLatLng(LatLng latLng) {
        this.latLng = latLng;
        return this;
    }

    public SymbolOptions withIconImage(String iconImage) {
        this.iconImage = iconImage;
        return this;
    }

    public SymbolOptions withIconAnchor(String iconAnchor) {
        this.iconAnchor = iconAnchor;
        return this;
    }

    public SymbolOptions withIconOpacity(Float iconOpacity) {
        this.iconOpacity = iconOpacity;
        return this;
    }

    public SymbolOptions withData(JsonElement data) {
        this.data = data;
        return this;
    }

    public SymbolOptions withDraggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    /**
     * Builds even with a null point, unlike the plugin, whose build throws when no geometry was
     * set.
     */
    Symbol build(long id) {
        return new Symbol(id, latLng, iconImage, iconAnchor, iconOpacity, data, draggable);
    }
}
