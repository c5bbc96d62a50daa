/*
 * Creates a WidgetRefresher from a Context by calling ResourceModule.provideResourceProvider,
 * reading the Context provider anew on each get().
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import android.content.Context;
import javax.inject.Provider;
import widget.WidgetRefresher;

public final class LocationFactory implements Factory<WidgetRefresher> {
    /**
     * Read only in get(), never in the constructor.
     */
    private final Provider<Context> contextProvider;

    public LocationFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public WidgetRefresher get() {
        return newInstance(this.contextProvider.get());
    }

    public static LocationFactory create(Provider<Context> contextProvider) {
        return new LocationFactory(contextProvider);
    }

    public static WidgetRefresher newInstance(Context contextProvider) {
        // The module's result must be non-null; otherwise an exception is thrown here.
        return Preconditions.checkNotNullFromProvides(ResourceModule.provideResourceProvider(contextProvider));
    }
}
