package app.di;

import af.d_2;
import af.g_2;
import android.content.Context;
import app.logging.AppLogger;
import app.locale.LocaleSettingSupplier;
import app.locale.LocaleUpdateAction;
import app.countries2.CountryEnabledCheck;
import app.countries2.CountryValueResolver;
import systemlocale.GetSystemLocaleUseCase;
import localizationinit.LocalizationInitComponent;
import lastcountry.SearchLastKnownCountryUseCase;
import app.auth3.AuthTokenProvider;
import rh.a_2;
import location.GeoLocationRepository;

/**
 * Builds LocalizationInitComponent from ten dependencies and keeps no result, so each get()
 * performs ten lookups plus the module call.
 */
public final class CheckoutFactory implements d_2<LocalizationInitComponent> {
    private final a_2<AppLogger> cardProvider;
    private final a_2<SearchLastKnownCountryUseCase> cacheProvider;
    private final a_2<GetSystemLocaleUseCase> clockProvider;
    private final a_2<LocaleSettingSupplier> configProvider;
    private final a_2<CountryEnabledCheck> sessionProvider;
    private final a_2<CountryValueResolver> trackerProvider;
    private final a_2<Context> contextProvider;
    private final a_2<LocaleUpdateAction> authProvider;
    private final a_2<AuthTokenProvider> repoProvider;
    private final a_2<GeoLocationRepository> apiProvider;

    /**
     * Fields are declared alphabetically, but get(), create() and newInstance() follow this
     * constructor's order; all ten types differ, so a swapped argument fails to compile.
     */
    public CheckoutFactory(a_2<Context> contextProvider, a_2<AppLogger> cardProvider, a_2<GeoLocationRepository> apiProvider, a_2<SearchLastKnownCountryUseCase> cacheProvider, a_2<CountryValueResolver> trackerProvider, a_2<GetSystemLocaleUseCase> clockProvider, a_2<LocaleSettingSupplier> configProvider, a_2<LocaleUpdateAction> authProvider, a_2<CountryEnabledCheck> sessionProvider, a_2<AuthTokenProvider> repoProvider) {
        this.contextProvider = contextProvider;
        this.cardProvider = cardProvider;
        this.apiProvider = apiProvider;
        this.cacheProvider = cacheProvider;
        this.trackerProvider = trackerProvider;
        this.clockProvider = clockProvider;
        this.configProvider = configProvider;
        this.authProvider = authProvider;
        this.sessionProvider = sessionProvider;
        this.repoProvider = repoProvider;
    }

    /**
     * Lookups run left to right, from the Context first to AuthTokenProvider last.
     */
    @Override
    public LocalizationInitComponent get() {
        return newInstance(this.contextProvider.get(), this.cardProvider.get(), this.apiProvider.get(), this.cacheProvider.get(), this.trackerProvider.get(), this.clockProvider.get(), this.configProvider.get(), this.authProvider.get(), this.sessionProvider.get(), this.repoProvider.get());
    }

    public static CheckoutFactory create(a_2<Context> contextProvider, a_2<AppLogger> cardProvider, a_2<GeoLocationRepository> apiProvider, a_2<SearchLastKnownCountryUseCase> cacheProvider, a_2<CountryValueResolver> trackerProvider, a_2<GetSystemLocaleUseCase> clockProvider, a_2<LocaleSettingSupplier> configProvider, a_2<LocaleUpdateAction> authProvider, a_2<CountryEnabledCheck> sessionProvider, a_2<AuthTokenProvider> repoProvider) {
        return new CheckoutFactory(contextProvider, cardProvider, apiProvider, cacheProvider, trackerProvider, clockProvider, configProvider, authProvider, sessionProvider, repoProvider);
    }

    /**
     * Static form for callers that already hold all ten values.
     */
    public static LocalizationInitComponent newInstance(Context contextProvider, AppLogger cardProvider, GeoLocationRepository apiProvider, SearchLastKnownCountryUseCase cacheProvider, CountryValueResolver trackerProvider, GetSystemLocaleUseCase clockProvider, LocaleSettingSupplier configProvider, LocaleUpdateAction authProvider, CountryEnabledCheck sessionProvider, AuthTokenProvider repoProvider) {
        return g_2.d(LocalizationModule.createLocalizationInitComponent(contextProvider, cardProvider, apiProvider, cacheProvider, trackerProvider, clockProvider, configProvider, authProvider, sessionProvider, repoProvider));
    }
}
