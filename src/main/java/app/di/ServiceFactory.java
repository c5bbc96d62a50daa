/*
 * Assembles a LocalizationSettingComponent through
 * LocalizationModule3.createLocalizationSettingComponent from seven inputs. They are a
 * RetrofitFactory, a BaseUrlProvider, an AuthTokenProvider, a LocaleSettingSupplier, a
 * CountryEnabledCheck, an IsCurrencyAvailableUseCase and a LocaleUpdateAction. get() resolves all
 * seven providers per call and forwards them to newInstance, which rejects a null result.
 * ListenerSetFactory, ModelFactory and ViewModelFactory in this package all consume this component
 * type.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.auth3.AuthTokenProvider;
import app.countries2.CountryEnabledCheck;
import app.locale.LocaleSettingSupplier;
import app.locale.LocaleUpdateAction;
import app.countries2.IsCurrencyAvailableUseCase;
import hosts.BaseUrlProvider;
import localization.LocalizationSettingComponent;
import network.RetrofitFactory;
import javax.inject.Provider;

public final class ServiceFactory implements Factory<LocalizationSettingComponent> {
    /**
     * Field names do not track their types: for instance, clockProvider holds the
     * CountryEnabledCheck and sessionProvider holds the IsCurrencyAvailableUseCase. The
     * constructor's parameter positions fix the wiring.
     */
    private final Provider<RetrofitFactory> apiProvider;
    private final Provider<LocaleUpdateAction> authProvider;
    private final Provider<CountryEnabledCheck> clockProvider;
    private final Provider<LocaleSettingSupplier> configProvider;
    private final Provider<AuthTokenProvider> repoProvider;
    private final Provider<IsCurrencyAvailableUseCase> sessionProvider;
    private final Provider<BaseUrlProvider> storeProvider;

    public ServiceFactory(Provider<RetrofitFactory> apiProvider, Provider<BaseUrlProvider> storeProvider, Provider<AuthTokenProvider> repoProvider, Provider<LocaleSettingSupplier> configProvider, Provider<CountryEnabledCheck> clockProvider, Provider<IsCurrencyAvailableUseCase> sessionProvider, Provider<LocaleUpdateAction> authProvider) {
        this.apiProvider = apiProvider;
        this.storeProvider = storeProvider;
        this.repoProvider = repoProvider;
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
        this.sessionProvider = sessionProvider;
        this.authProvider = authProvider;
    }

    @Override
    public LocalizationSettingComponent get() {
        // Providers are invoked left to right in constructor order. If one throws, those after it
        // are not called and no component is built.
        return newInstance(this.apiProvider.get(), this.storeProvider.get(), this.repoProvider.get(), this.configProvider.get(), this.clockProvider.get(), this.sessionProvider.get(), this.authProvider.get());
    }

    public static ServiceFactory create(Provider<RetrofitFactory> apiProvider, Provider<BaseUrlProvider> storeProvider, Provider<AuthTokenProvider> repoProvider, Provider<LocaleSettingSupplier> configProvider, Provider<CountryEnabledCheck> clockProvider, Provider<IsCurrencyAvailableUseCase> sessionProvider, Provider<LocaleUpdateAction> authProvider) {
        return new ServiceFactory(apiProvider, storeProvider, repoProvider, configProvider, clockProvider, sessionProvider, authProvider);
    }

    public static LocalizationSettingComponent newInstance(RetrofitFactory apiProvider, BaseUrlProvider storeProvider, AuthTokenProvider repoProvider, LocaleSettingSupplier configProvider, CountryEnabledCheck clockProvider, IsCurrencyAvailableUseCase sessionProvider, LocaleUpdateAction authProvider) {
        // Values reach the module in the fetch order; a null module result raises an exception.
        return Preconditions.checkNotNullFromProvides(LocalizationModule3.createLocalizationSettingComponent(apiProvider, storeProvider, repoProvider, configProvider, clockProvider, sessionProvider, authProvider));
    }
}
