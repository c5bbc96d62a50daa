package app.di;

import account.AccountView;
import af.d_2;
import af.g_2;
import android.content.Context;
import app.locale.LocaleSettingSupplier;
import app.locale.LocalizationSettingSupplier;
import app.main.ApplicationInfo2;
import environment.AppEnvironmentRepository;
import notification.push.PushTokenSource;
import rh.a_2;
import specialservice.view.SpecialServiceView;

/**
 * Yields SpecialServiceView from seven dependencies, including an Android Context; each get()
 * repeats every lookup and the module call.
 */
public final class ContextServiceFactory implements d_2<SpecialServiceView> {
    private final a_2<ApplicationInfo2> analyticsProvider;
    private final a_2<Context> contextProvider;
    private final a_2<PushTokenSource> loggerProvider;
    private final a_2<AppEnvironmentRepository> clockProvider;
    private final a_2<LocaleSettingSupplier> configProvider;
    private final a_2<LocalizationSettingSupplier> storeProvider;
    private final a_2<AccountView> settingsProvider;

    /**
     * Takes both LocaleSettingSupplier and LocalizationSettingSupplier; their types differ, so
     * swapping them fails to compile.
     */
    public ContextServiceFactory(a_2<Context> contextProvider, a_2<AccountView> settingsProvider, a_2<LocaleSettingSupplier> configProvider, a_2<LocalizationSettingSupplier> storeProvider, a_2<PushTokenSource> loggerProvider, a_2<AppEnvironmentRepository> clockProvider, a_2<ApplicationInfo2> analyticsProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
        this.loggerProvider = loggerProvider;
        this.clockProvider = clockProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Lookups run left to right, from the Context first to ApplicationInfo2 last.
     */
    @Override
    public SpecialServiceView get() {
        return newInstance(this.contextProvider.get(), this.settingsProvider.get(), this.configProvider.get(), this.storeProvider.get(), this.loggerProvider.get(), this.clockProvider.get(), this.analyticsProvider.get());
    }

    public static ContextServiceFactory create(a_2<Context> contextProvider, a_2<AccountView> settingsProvider, a_2<LocaleSettingSupplier> configProvider, a_2<LocalizationSettingSupplier> storeProvider, a_2<PushTokenSource> loggerProvider, a_2<AppEnvironmentRepository> clockProvider, a_2<ApplicationInfo2> analyticsProvider) {
        return new ContextServiceFactory(contextProvider, settingsProvider, configProvider, storeProvider, loggerProvider, clockProvider, analyticsProvider);
    }

    /**
     * Static form for callers that already hold all seven values.
     */
    public static SpecialServiceView newInstance(Context contextProvider, AccountView settingsProvider, LocaleSettingSupplier configProvider, LocalizationSettingSupplier storeProvider, PushTokenSource loggerProvider, AppEnvironmentRepository clockProvider, ApplicationInfo2 analyticsProvider) {
        return g_2.d(AccountStateModule.createAccountState(contextProvider, settingsProvider, configProvider, storeProvider, loggerProvider, clockProvider, analyticsProvider));
    }
}
