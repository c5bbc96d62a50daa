package app.di;

import account.AccountLinksComponent;
import af.d_2;
import af.g_2;
import android.content.Context;
import app.config5.AppConfigRepo;
import app.locale.LocaleSettingSupplier;
import environment.AppEnvironmentRepository;
import host.BaseUrlProvider;
import network.RetrofitFactory;
import rh.a_2;

/**
 * Assembles AccountLinksComponent from six dependencies, including Context and network parts;
 * every get() repeats all the lookups.
 */
public final class ClientFactory implements d_2<AccountLinksComponent> {
    private final a_2<RetrofitFactory> apiProvider;
    private final a_2<BaseUrlProvider> clockProvider;
    private final a_2<AppEnvironmentRepository> configProvider;
    private final a_2<Context> contextProvider;
    private final a_2<LocaleSettingSupplier> loggerProvider;
    private final a_2<AppConfigRepo> storeProvider;

    /**
     * Arguments flow in this constructor's order everywhere; the alphabetical field declaration
     * order plays no part.
     */
    public ClientFactory(a_2<Context> contextProvider, a_2<RetrofitFactory> apiProvider, a_2<BaseUrlProvider> clockProvider, a_2<AppEnvironmentRepository> configProvider, a_2<AppConfigRepo> storeProvider, a_2<LocaleSettingSupplier> loggerProvider) {
        this.contextProvider = contextProvider;
        this.apiProvider = apiProvider;
        this.clockProvider = clockProvider;
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public AccountLinksComponent get() {
        return newInstance(this.contextProvider.get(), this.apiProvider.get(), this.clockProvider.get(), this.configProvider.get(), this.storeProvider.get(), this.loggerProvider.get());
    }

    public static ClientFactory create(a_2<Context> contextProvider, a_2<RetrofitFactory> apiProvider, a_2<BaseUrlProvider> clockProvider, a_2<AppEnvironmentRepository> configProvider, a_2<AppConfigRepo> storeProvider, a_2<LocaleSettingSupplier> loggerProvider) {
        return new ClientFactory(contextProvider, apiProvider, clockProvider, configProvider, storeProvider, loggerProvider);
    }

    /**
     * Static form for callers that already hold all six values.
     */
    public static AccountLinksComponent newInstance(Context contextProvider, RetrofitFactory apiProvider, BaseUrlProvider clockProvider, AppEnvironmentRepository configProvider, AppConfigRepo storeProvider, LocaleSettingSupplier loggerProvider) {
        return g_2.d(AccountLinksModule.provideAccountLinksComponent(contextProvider, apiProvider, clockProvider, configProvider, storeProvider, loggerProvider));
    }
}
