package app.di;

import af.d_2;
import af.g_2;
import geolocation.localization.ClearGeolocationAction;
import localizationinit.LocalizationInitComponent;
import rh.a_2;

/**
 * ClearGeolocationAction comes from the same LocalizationInitComponent type that MapperFactory
 * uses; each get() fetches it again.
 */
public final class MapperFactory2 implements d_2<ClearGeolocationAction> {
    private final a_2<LocalizationInitComponent> initComponentProvider;

    public MapperFactory2(a_2<LocalizationInitComponent> initComponentProvider) {
        this.initComponentProvider = initComponentProvider;
    }

    @Override
    public ClearGeolocationAction get() {
        return newInstance(this.initComponentProvider.get());
    }

    public static MapperFactory2 create(a_2<LocalizationInitComponent> initComponentProvider) {
        return new MapperFactory2(initComponentProvider);
    }

    public static ClearGeolocationAction newInstance(LocalizationInitComponent initComponentProvider) {
        return g_2.d(LocalizationModule.provideLocalizationState(initComponentProvider));
    }
}
