/*
 * Assembles a LocalizationInitComponent from ten collaborators by forwarding them to
 * LocalizationModule.createLocalizationInitComponent. They include a Context, a logger,
 * geolocation and country lookups, locale settings and an AuthTokenProvider. The constructor
 * stores ten providers, and get() resolves each of them once per call, in constructor parameter
 * order, before passing the values to newInstance. Nothing is cached here, so every get() reaches
 * the module again.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import android.content.Context;
import app.logging.AppLogger;
import app.locale.LocaleSettingSupplier;
import app.locale.LocaleUpdateAction;
import app.countries2.CountryEnabledCheck;
import app.countries2.CountryValueResolver;
import app.system.GetSystemLocaleUseCase;
import localizationinit.LocalizationInitComponent;
import location.SearchLastKnownCountryUseCase;
import app.auth3.AuthTokenProvider;
import javax.inject.Provider;
import geolocation.GeoLocationRepository;

public final class CheckoutFactory implements Factory<LocalizationInitComponent> {
    /**
     * Field names do not match the types they hold. The constructor parameter order, not these
     * names or their declaration order, decides which value lands in which module argument.
     */
    private final Provider<AppLogger> cardProvider;
    private final Provider<SearchLastKnownCountryUseCase> cacheProvider;
    private final Provider<GetSystemLocaleUseCase> clockProvider;
    private final Provider<LocaleSettingSupplier> configProvider;
    private final Provider<CountryEnabledCheck> sessionProvider;
    private final Provider<CountryValueResolver> trackerProvider;
    private final Provider<Context> contextProvider;
    private final Provider<LocaleUpdateAction> authProvider;
    private final Provider<AuthTokenProvider> repoProvider;
    private final Provider<GeoLocationRepository> apiProvider;

    /**
     * Stores the providers without calling them, so no dependency is resolved until get().
     */
    public CheckoutFactory(Provider<Context> contextProvider, Provider<AppLogger> cardProvider, Provider<GeoLocationRepository> apiProvider, Provider<SearchLastKnownCountryUseCase> cacheProvider, Provider<CountryValueResolver> trackerProvider, Provider<GetSystemLocaleUseCase> clockProvider, Provider<LocaleSettingSupplier> configProvider, Provider<LocaleUpdateAction> authProvider, Provider<CountryEnabledCheck> sessionProvider, Provider<AuthTokenProvider> repoProvider) {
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

    @Override
    public LocalizationInitComponent get() {
        // The providers are called in the order Context, AppLogger, GeoLocationRepository,
        // SearchLastKnownCountryUseCase, CountryValueResolver, GetSystemLocaleUseCase,
        // LocaleSettingSupplier, LocaleUpdateAction, CountryEnabledCheck, AuthTokenProvider. If
        // one throws, the later ones are not reached.
        return newInstance(this.contextProvider.get(), this.cardProvider.get(), this.apiProvider.get(), this.cacheProvider.get(), this.trackerProvider.get(), this.clockProvider.get(), this.configProvider.get(), this.authProvider.get(), this.sessionProvider.get(), this.repoProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor, taking the providers in identical order.
     */
    public static CheckoutFactory create(Provider<Context> contextProvider, Provider<AppLogger> cardProvider, Provider<GeoLocationRepository> apiProvider, Provider<SearchLastKnownCountryUseCase> cacheProvider, Provider<CountryValueResolver> trackerProvider, Provider<GetSystemLocaleUseCase> clockProvider, Provider<LocaleSettingSupplier> configProvider, Provider<LocaleUpdateAction> authProvider, Provider<CountryEnabledCheck> sessionProvider, Provider<AuthTokenProvider> repoProvider) {
        return new CheckoutFactory(contextProvider, cardProvider, apiProvider, cacheProvider, trackerProvider, clockProvider, configProvider, authProvider, sessionProvider, repoProvider);
    }

    public static LocalizationInitComponent newInstance(Context contextProvider, AppLogger cardProvider, GeoLocationRepository apiProvider, SearchLastKnownCountryUseCase cacheProvider, CountryValueResolver trackerProvider, GetSystemLocaleUseCase clockProvider, LocaleSettingSupplier configProvider, LocaleUpdateAction authProvider, CountryEnabledCheck sessionProvider, AuthTokenProvider repoProvider) {
        // The ten values reach the module in the same order they were fetched. A null result from
        // the module is turned into an exception rather than returned.
        return Preconditions.checkNotNullFromProvides(LocalizationModule.createLocalizationInitComponent(contextProvider, cardProvider, apiProvider, cacheProvider, trackerProvider, clockProvider, configProvider, authProvider, sessionProvider, repoProvider));
    }
}
