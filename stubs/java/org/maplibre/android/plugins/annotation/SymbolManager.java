// Stand-in for the MapLibre annotation plugin's SymbolManager (org.maplibre.gl:android-plugin-annotation-v9): the symbols of a map. They are drawn on a layer over the MapView (each symbol's style image at its point, anchored as given, with its opacity), which follows the camera; a tap on a symbol goes to the click listeners.
package org.maplibre.android.plugins.annotation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.MapView;
import org.maplibre.android.maps.Style;

public class SymbolManager {

    private final MapView mapView;
    private final MapLibreMap map;
    private final Style style;
    private final Map<Long, Symbol> symbols = new LinkedHashMap<>();
    private final List<OnSymbolClickListener> clickListeners = new ArrayList<>();
    private final SymbolLayer layer;
    private final MapLibreMap.OnCameraMoveListener redraw;
    private long nextId;
    private Boolean iconAllowOverlap;
    private String iconRotationAlignment;

    public SymbolManager(MapView mapView, MapLibreMap map, Style style) {
        this.mapView = mapView;
        this.map = map;
        this.style = style;
        this.layer = new SymbolLayer(mapView.getContext());
        mapView.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.redraw = layer::invalidate;
        map.addOnCameraMoveListener(redraw);
    }

    public List<Symbol> create(List<SymbolOptions> options) {
        List<Symbol> created = new ArrayList<>();
        for (SymbolOptions option : options) {
            Symbol symbol = option.build(nextId++);
            symbols.put(symbol.getId(), symbol);
            created.add(symbol);
        }
        layer.invalidate();
        return created;
    }

    public Symbol create(SymbolOptions options) {
        List<SymbolOptions> one = new ArrayList<>();
        one.add(options);
        return create(one).get(0);
    }

    /**
     * Only redraws: the layer reads each symbol's fields as it draws, so a changed symbol shows at
     * its next redraw even without this call, whereas the plugin shows changes only after update.
     */
    public void update(Symbol symbol) {
        layer.invalidate();
    }

    public void delete(Symbol symbol) {
        symbols.remove(symbol.getId());
        layer.invalidate();
    }

    public void delete(List<Symbol> list) {
        for (Symbol symbol : list) symbols.remove(symbol.getId());
        layer.invalidate();
    }

    public void deleteAll() {
        symbols.clear();
        layer.invalidate();
    }

    public List<Symbol> getSymbols() {
        return new ArrayList<>(symbols.values());
    }

    public void addClickListener(OnSymbolClickListener listener) {
        clickListeners.add(listener);
    }

    public void removeClickListener(OnSymbolClickListener listener) {
        clickListeners.remove(listener);
    }

    public Boolean getIconAllowOverlap() {
        return iconAllowOverlap;
    }

    /**
     * Only stored: every symbol is drawn even where icons overlap, whereas MapLibre hides
     * colliding icons unless overlap is allowed.
     */
    public void setIconAllowOverlap(Boolean allow) {
        iconAllowOverlap = allow;
    }

    public String getIconRotationAlignment() {
        return iconRotationAlignment;
    }

    /**
     * Only stored: icons are drawn upright whatever this alignment or the map's bearing.
     */
    public void setIconRotationAlignment(String alignment) {
        iconRotationAlignment = alignment;
    }

    public void onDestroy() {
        map.removeOnCameraMoveListener(redraw);
        mapView.removeView(layer);
        symbols.clear();
        clickListeners.clear();
    }

    /** Where the symbol's image lies on the view, or null when it has no image. */
    private RectF bounds(Symbol symbol) {
        Bitmap image = symbol.getIconImage() == null ? null : style.getImage(symbol.getIconImage());
        if (image == null) return null;
        PointF point = map.getProjection().toScreenLocation(symbol.getLatLng());
        float width = image.getWidth();
        float height = image.getHeight();
        float left = point.x - width / 2f;
        float top = point.y - height / 2f;
        String anchor = symbol.getIconAnchor() == null ? "center" : symbol.getIconAnchor();
        if (anchor.startsWith("bottom")) top = point.y - height;
        if (anchor.startsWith("top")) top = point.y;
        if (anchor.endsWith("left")) left = point.x;
        if (anchor.endsWith("right")) left = point.x - width;
        return new RectF(left, top, left + width, top + height);
    }

    /** The symbol drawn last (on top) under the point, or null. */
    private Symbol symbolAt(float x, float y) {
        List<Symbol> all = new ArrayList<>(symbols.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            RectF rect = bounds(all.get(i));
            if (rect != null && rect.contains(x, y)) return all.get(i);
        }
        return null;
    }

    /**
     * A view over the MapView rather than a layer of the style, so symbols always sit above what
     * the map draws.
     */
    private final class SymbolLayer extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        SymbolLayer(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            for (Symbol symbol : symbols.values()) {
                RectF rect = bounds(symbol);
                if (rect == null) continue;
                float opacity = symbol.getIconOpacity() == null ? 1f : symbol.getIconOpacity();
                paint.setAlpha(Math.round(255 * Math.max(0f, Math.min(1f, opacity))));
                canvas.drawBitmap(style.getImage(symbol.getIconImage()), rect.left, rect.top, paint);
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            Symbol symbol = symbolAt(event.getX(), event.getY());
            if (symbol == null) return false;
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                for (OnSymbolClickListener listener : new ArrayList<>(clickListeners)) {
                    if (listener.onAnnotationClick(symbol)) break;
                }
            }
            return true;
        }
    }
}
