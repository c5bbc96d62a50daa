// Stand-in for MapLibre's Style (org.maplibre.gl:android-sdk): the map's style (its address), the images that symbols show and the transition of its changes. No tiles or style document are fetched: the stand-in map draws no base map.
package org.maplibre.android.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

import org.maplibre.android.style.layers.TransitionOptions;

public class Style {

    private final String uri;
    private final Map<String, Bitmap> images = new HashMap<>();
    private TransitionOptions transition = new TransitionOptions(300, 0, true);

    Style(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public void addImage(String name, Bitmap image) {
        images.put(name, image);
    }

    /** The drawable drawn into a bitmap of its intrinsic size, as the real style keeps it. */
    public void addImage(String name, Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        images.put(name, bitmap);
    }

    public Bitmap getImage(String id) {
        return images.get(id);
    }

    public void removeImage(String name) {
        images.remove(name);
    }

    public TransitionOptions getTransition() {
        return transition;
    }

    public void setTransition(TransitionOptions transition) {
        this.transition = transition;
    }

    public static class Builder {

        private String uri;

        public Builder fromUri(String uri) {
            this.uri = uri;
            return this;
        }

        public String getUri() {
            return uri;
        }

        Style build() {
            return new Style(uri);
        }
    }

    public interface OnStyleLoaded {

        void onStyleLoaded(Style style);
    }
}
