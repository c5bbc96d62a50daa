/*
 * Produces an AccountLinksComponent by passing a Context, a RetrofitFactory, a BaseUrlProvider, an
 * AppEnvironmentRepository, an AppConfigRepo and a LocaleSettingSupplier to
 * AccountLinksModule.provideAccountLinksComponent. The providers are stored at construction and
 * read only in get(), once each per call, and the module is consulted anew every time.
 */
package app.di;

import accountlinks.AccountLinksComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import android.content.Context;
import app.config5.AppConfigRepo;
import app.locale.LocaleSettingSupplier;
import environment.AppEnvironmentRepository;
import hosts.BaseUrlProvider;
import network.RetrofitFactory;
import javax.inject.Provider;

public final class ClientFactory implements Factory<AccountLinksComponent> {
    /**
     * Field names do not describe their types: for example, clockProvider holds the
     * BaseUrlProvider and loggerProvider holds the LocaleSettingSupplier. The wiring follows
     * parameter positions.
     */
    private final Provider<RetrofitFactory> apiProvider;
    private final Provider<BaseUrlProvider> clockProvider;
    private final Provider<AppEnvironmentRepository> configProvider;
    private final Provider<Context> contextProvider;
    private final Provider<LocaleSettingSupplier> loggerProvider;
    private final Provider<AppConfigRepo> storeProvider;

    public ClientFactory(Provider<Context> contextProvider, Provider<RetrofitFactory> apiProvider, Provider<BaseUrlProvider> clockProvider, Provider<AppEnvironmentRepository> configProvider, Provider<AppConfigRepo> storeProvider, Provider<LocaleSettingSupplier> loggerProvider) {
        this.contextProvider = contextProvider;
        this.apiProvider = apiProvider;
        this.clockProvider = clockProvider;
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public AccountLinksComponent get() {
        // Arguments follow the constructor's parameter order, Context first and
        // LocaleSettingSupplier last, matching the module method's signature.
        return newInstance(this.contextProvider.get(), this.apiProvider.get(), this.clockProvider.get(), this.configProvider.get(), this.storeProvider.get(), this.loggerProvider.get());
    }

    public static ClientFactory create(Provider<Context> contextProvider, Provider<RetrofitFactory> apiProvider, Provider<BaseUrlProvider> clockProvider, Provider<AppEnvironmentRepository> configProvider, Provider<AppConfigRepo> storeProvider, Provider<LocaleSettingSupplier> loggerProvider) {
        // Same as calling the constructor with the providers in unchanged order.
        return new ClientFactory(contextProvider, apiProvider, clockProvider, configProvider, storeProvider, loggerProvider);
    }

    public static AccountLinksComponent newInstance(Context contextProvider, RetrofitFactory apiProvider, BaseUrlProvider clockProvider, AppEnvironmentRepository configProvider, AppConfigRepo storeProvider, LocaleSettingSupplier loggerProvider) {
        // A null from the module triggers an exception here.
        return Preconditions.checkNotNullFromProvides(AccountLinksModule.provideAccountLinksComponent(contextProvider, apiProvider, clockProvider, configProvider, storeProvider, loggerProvider));
    }
}
