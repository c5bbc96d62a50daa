/*
 * Produces a RoamingOrdersRefresher from an AppConfigRepo and a Preferences object via
 * ConfigModule2.createPreferencesRepository.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.locale2.Preferences;
import app.roaming.RoamingOrdersRefresher;
import app.config5.AppConfigRepo;
import javax.inject.Provider;

public final class ProviderBindingFactory implements Factory<RoamingOrdersRefresher> {
    private final Provider<AppConfigRepo> configProvider;
    /**
     * Holds the Preferences provider, which get() reads after the AppConfigRepo provider.
     */
    private final Provider<Preferences> localeProvider;

    public ProviderBindingFactory(Provider<AppConfigRepo> configProvider, Provider<Preferences> localeProvider) {
        this.configProvider = configProvider;
        this.localeProvider = localeProvider;
    }

    @Override
    public RoamingOrdersRefresher get() {
        // Fresh values are fetched on every call and no result is stored.
        return newInstance(this.configProvider.get(), this.localeProvider.get());
    }

    public static ProviderBindingFactory create(Provider<AppConfigRepo> configProvider, Provider<Preferences> localeProvider) {
        return new ProviderBindingFactory(configProvider, localeProvider);
    }

    public static RoamingOrdersRefresher newInstance(AppConfigRepo configProvider, Preferences localeProvider) {
        // The AppConfigRepo goes first and the Preferences second; a null return from the module
        // becomes an exception.
        return Preconditions.checkNotNullFromProvides(ConfigModule2.createPreferencesRepository(configProvider, localeProvider));
    }
}
