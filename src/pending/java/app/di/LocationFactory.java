package app.di;

import af.d_2;
import af.g_2;
import android.content.Context;
import rh.a_2;
import widget.WidgetRefresher;

/**
 * WidgetRefresher is built from a Context alone; each get() fetches the Context again and keeps
 * nothing.
 */
public final class LocationFactory implements d_2<WidgetRefresher> {
    private final a_2<Context> contextProvider;

    public LocationFactory(a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public WidgetRefresher get() {
        return newInstance(this.contextProvider.get());
    }

    public static LocationFactory create(a_2<Context> contextProvider) {
        return new LocationFactory(contextProvider);
    }

    public static WidgetRefresher newInstance(Context contextProvider) {
        return g_2.d(ResourceModule.provideResourceProvider(contextProvider));
    }
}
