// Stand-in for MapLibre Native's MapLibre (org.maplibre.gl:android-sdk): the map library's process-wide instance. The real SDK draws with its native renderer, which a JVM cannot load; see stubs/README.md.
package org.maplibre.android;

import android.content.Context;

public final class MapLibre {

    private static MapLibre instance;

    private final Context context;

    private MapLibre(Context context) {
        this.context = context;
    }

    /** The one instance, made with the application's context on the first call. */
    public static synchronized MapLibre getInstance(Context context) {
        if (instance == null) instance = new MapLibre(context.getApplicationContext());
        return instance;
    }

    public static synchronized Context getApplicationContext() {
        return instance.context;
    }
}
