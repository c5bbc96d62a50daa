package app.di;

import af.d_2;
import af.g_2;
import app.auth3.AuthTokenProvider;
import app.countries2.CountryEnabledCheck;
import app.locale.LocaleSettingSupplier;
import app.locale.LocaleUpdateAction;
import currency.IsCurrencyAvailableUseCase;
import host.BaseUrlProvider;
import localization.LocalizationSettingComponent;
import network.RetrofitFactory;
import rh.a_2;

/**
 * Builds a LocalizationSettingComponent from seven dependencies and keeps no result, so every
 * get() repeats all seven lookups and the module call.
 */
public final class ServiceFactory implements d_2<LocalizationSettingComponent> {
    private final a_2<RetrofitFactory> apiProvider;
    private final a_2<LocaleUpdateAction> authProvider;
    private final a_2<CountryEnabledCheck> clockProvider;
    private final a_2<LocaleSettingSupplier> configProvider;
    private final a_2<AuthTokenProvider> repoProvider;
    private final a_2<IsCurrencyAvailableUseCase> sessionProvider;
    private final a_2<BaseUrlProvider> storeProvider;

    /**
     * Fields are declared alphabetically, but create(), get() and newInstance() all follow this
     * constructor's parameter order.
     */
    public ServiceFactory(a_2<RetrofitFactory> apiProvider, a_2<BaseUrlProvider> storeProvider, a_2<AuthTokenProvider> repoProvider, a_2<LocaleSettingSupplier> configProvider, a_2<CountryEnabledCheck> clockProvider, a_2<IsCurrencyAvailableUseCase> sessionProvider, a_2<LocaleUpdateAction> authProvider) {
        this.apiProvider = apiProvider;
        this.storeProvider = storeProvider;
        this.repoProvider = repoProvider;
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
        this.sessionProvider = sessionProvider;
        this.authProvider = authProvider;
    }

    /**
     * Java evaluates arguments left to right, so lookups run from the Retrofit factory first to
     * the locale update action last.
     */
    @Override
    public LocalizationSettingComponent get() {
        return newInstance(this.apiProvider.get(), this.storeProvider.get(), this.repoProvider.get(), this.configProvider.get(), this.clockProvider.get(), this.sessionProvider.get(), this.authProvider.get());
    }

    public static ServiceFactory create(a_2<RetrofitFactory> apiProvider, a_2<BaseUrlProvider> storeProvider, a_2<AuthTokenProvider> repoProvider, a_2<LocaleSettingSupplier> configProvider, a_2<CountryEnabledCheck> clockProvider, a_2<IsCurrencyAvailableUseCase> sessionProvider, a_2<LocaleUpdateAction> authProvider) {
        return new ServiceFactory(apiProvider, storeProvider, repoProvider, configProvider, clockProvider, sessionProvider, authProvider);
    }

    /**
     * Static form for callers that already hold all seven values and need no instance of this
     * class.
     */
    public static LocalizationSettingComponent newInstance(RetrofitFactory apiProvider, BaseUrlProvider storeProvider, AuthTokenProvider repoProvider, LocaleSettingSupplier configProvider, CountryEnabledCheck clockProvider, IsCurrencyAvailableUseCase sessionProvider, LocaleUpdateAction authProvider) {
        return g_2.d(LocalizationModule3.createLocalizationSettingComponent(apiProvider, storeProvider, repoProvider, configProvider, clockProvider, sessionProvider, authProvider));
    }
}
