/*
 * Derives a DetectCountryAction from a LocalizationInitComponent via
 * LocalizationModule.provideLocalizationApi, fetching the component on each get().
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import geolocation.localization.DetectCountryAction;
import localizationinit.LocalizationInitComponent;
import javax.inject.Provider;

public final class MapperFactory implements Factory<DetectCountryAction> {
    private final Provider<LocalizationInitComponent> sourceProvider;

    public MapperFactory(Provider<LocalizationInitComponent> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public DetectCountryAction get() {
        // No caching: repeated calls consult the provider and the module again.
        return newInstance(this.sourceProvider.get());
    }

    public static MapperFactory create(Provider<LocalizationInitComponent> sourceProvider) {
        return new MapperFactory(sourceProvider);
    }

    public static DetectCountryAction newInstance(LocalizationInitComponent sourceProvider) {
        // Delegates the whole construction to the module and rejects a null result with an
        // exception; this class adds no logic of its own.
        return Preconditions.checkNotNullFromProvides(LocalizationModule.provideLocalizationApi(sourceProvider));
    }
}
