// Stand-in for the MapLibre annotation plugin's OnSymbolClickListener (org.maplibre.gl:android-plugin-annotation-v9): told of a tap on a symbol; true when it took the tap.
package org.maplibre.android.plugins.annotation;

public interface OnSymbolClickListener {

    boolean onAnnotationClick(Symbol symbol);
}
