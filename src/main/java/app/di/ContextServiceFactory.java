/*
 * Yields a SpecialServiceView by handing seven dependencies to
 * AccountStateModule.createAccountState: a Context, an AccountView, two locale suppliers, a
 * PushTokenSource, an AppEnvironmentRepository and an ApplicationInfo2. The constructor only
 * stores providers. get() resolves all seven per call and forwards them to newInstance, which
 * enforces a non-null module result. No instance is retained, so repeated get() calls reach the
 * module repeatedly.
 */
package app.di;

import account.AccountView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import android.content.Context;
import app.locale.LocaleSettingSupplier;
import app.locale.LocalizationSettingSupplier;
import app.main.ApplicationInfo2;
import environment.AppEnvironmentRepository;
import notification.push.PushTokenSource;
import javax.inject.Provider;
import specialservice.view.SpecialServiceView;

public final class ContextServiceFactory implements Factory<SpecialServiceView> {
    /**
     * Field names such as settingsProvider and loggerProvider do not reflect the types they hold;
     * positions in the constructor decide the wiring.
     */
    private final Provider<ApplicationInfo2> analyticsProvider;
    private final Provider<Context> contextProvider;
    private final Provider<PushTokenSource> loggerProvider;
    private final Provider<AppEnvironmentRepository> clockProvider;
    private final Provider<LocaleSettingSupplier> configProvider;
    private final Provider<LocalizationSettingSupplier> storeProvider;
    private final Provider<AccountView> settingsProvider;

    public ContextServiceFactory(Provider<Context> contextProvider, Provider<AccountView> settingsProvider, Provider<LocaleSettingSupplier> configProvider, Provider<LocalizationSettingSupplier> storeProvider, Provider<PushTokenSource> loggerProvider, Provider<AppEnvironmentRepository> clockProvider, Provider<ApplicationInfo2> analyticsProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
        this.loggerProvider = loggerProvider;
        this.clockProvider = clockProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public SpecialServiceView get() {
        // Values are fetched left to right in constructor order, from Context through
        // ApplicationInfo2, so a failing provider stops the ones after it from being called.
        return newInstance(this.contextProvider.get(), this.settingsProvider.get(), this.configProvider.get(), this.storeProvider.get(), this.loggerProvider.get(), this.clockProvider.get(), this.analyticsProvider.get());
    }

    public static ContextServiceFactory create(Provider<Context> contextProvider, Provider<AccountView> settingsProvider, Provider<LocaleSettingSupplier> configProvider, Provider<LocalizationSettingSupplier> storeProvider, Provider<PushTokenSource> loggerProvider, Provider<AppEnvironmentRepository> clockProvider, Provider<ApplicationInfo2> analyticsProvider) {
        return new ContextServiceFactory(contextProvider, settingsProvider, configProvider, storeProvider, loggerProvider, clockProvider, analyticsProvider);
    }

    public static SpecialServiceView newInstance(Context contextProvider, AccountView settingsProvider, LocaleSettingSupplier configProvider, LocalizationSettingSupplier storeProvider, PushTokenSource loggerProvider, AppEnvironmentRepository clockProvider, ApplicationInfo2 analyticsProvider) {
        // The LocaleSettingSupplier and the LocalizationSettingSupplier are distinct types in
        // adjacent positions, so the compiler rejects a swap between them. A null result from the
        // module raises an exception.
        return Preconditions.checkNotNullFromProvides(AccountStateModule.createAccountState(contextProvider, settingsProvider, configProvider, storeProvider, loggerProvider, clockProvider, analyticsProvider));
    }
}
