package app.di;

import af.d_2;
import af.g_2;
import geolocation.localization.DetectCountryAction;
import localizationinit.LocalizationInitComponent;
import rh.a_2;

/**
 * Derives DetectCountryAction from a LocalizationInitComponent that is fetched again on each
 * get(), with no caching here.
 */
public final class MapperFactory implements d_2<DetectCountryAction> {
    private final a_2<LocalizationInitComponent> sourceProvider;

    public MapperFactory(a_2<LocalizationInitComponent> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public DetectCountryAction get() {
        return newInstance(this.sourceProvider.get());
    }

    public static MapperFactory create(a_2<LocalizationInitComponent> sourceProvider) {
        return new MapperFactory(sourceProvider);
    }

    public static DetectCountryAction newInstance(LocalizationInitComponent sourceProvider) {
        return g_2.d(LocalizationModule.provideLocalizationApi(sourceProvider));
    }
}
