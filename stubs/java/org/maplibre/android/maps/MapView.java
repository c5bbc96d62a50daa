// Stand-in for MapLibre's MapView (org.maplibre.gl:android-sdk): the view that holds a map. The real one draws tiles with MapLibre Native's renderer, which a JVM cannot load; this one draws no base map, only what is added on top (the symbols of plugins.annotation.SymbolManager). The map is ready once the view has a size, as the real view's map is ready after its surface.
package org.maplibre.android.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {

    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private MapLibreMap map;
    private boolean destroyed;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        pending.add(callback);
        if (getWidth() > 0 && getHeight() > 0) post(this::deliverMap);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if (width > 0 && height > 0) post(this::deliverMap);
    }

    private void deliverMap() {
        if (destroyed || getWidth() == 0 || getHeight() == 0 || pending.isEmpty()) return;
        if (map == null) map = new MapLibreMap(this);
        List<OnMapReadyCallback> callbacks = new ArrayList<>(pending);
        pending.clear();
        for (OnMapReadyCallback callback : callbacks) callback.onMapReady(map);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
        destroyed = true;
        pending.clear();
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
