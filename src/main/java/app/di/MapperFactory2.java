/*
 * Derives a ClearGeolocationAction from a LocalizationInitComponent via
 * LocalizationModule.provideLocalizationState, resolving the component on each get().
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import geolocation.localization.ClearGeolocationAction;
import localizationinit.LocalizationInitComponent;
import javax.inject.Provider;

public final class MapperFactory2 implements Factory<ClearGeolocationAction> {
    private final Provider<LocalizationInitComponent> initComponentProvider;

    public MapperFactory2(Provider<LocalizationInitComponent> initComponentProvider) {
        this.initComponentProvider = initComponentProvider;
    }

    @Override
    public ClearGeolocationAction get() {
        // Nothing is retained between calls, so any sharing of instances depends on the provider
        // and the module.
        return newInstance(this.initComponentProvider.get());
    }

    public static MapperFactory2 create(Provider<LocalizationInitComponent> initComponentProvider) {
        return new MapperFactory2(initComponentProvider);
    }

    public static ClearGeolocationAction newInstance(LocalizationInitComponent initComponentProvider) {
        // The module's return value must be non-null; a null is turned into an exception here.
        return Preconditions.checkNotNullFromProvides(LocalizationModule.provideLocalizationState(initComponentProvider));
    }
}
