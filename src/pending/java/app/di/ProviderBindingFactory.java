package app.di;

import af.d_2;
import af.g_2;
import app.locale2.Preferences;
import app.roaming.RoamingOrdersRefresher;
import app.config5.AppConfigRepo;
import rh.a_2;

/**
 * Produces RoamingOrdersRefresher from the config repository and preferences; both are fetched on
 * each get(), config first.
 */
public final class ProviderBindingFactory implements d_2<RoamingOrdersRefresher> {
    private final a_2<AppConfigRepo> configProvider;
    private final a_2<Preferences> localeProvider;

    public ProviderBindingFactory(a_2<AppConfigRepo> configProvider, a_2<Preferences> localeProvider) {
        this.configProvider = configProvider;
        this.localeProvider = localeProvider;
    }

    @Override
    public RoamingOrdersRefresher get() {
        return newInstance(this.configProvider.get(), this.localeProvider.get());
    }

    public static ProviderBindingFactory create(a_2<AppConfigRepo> configProvider, a_2<Preferences> localeProvider) {
        return new ProviderBindingFactory(configProvider, localeProvider);
    }

    /**
     * Static form for callers that already hold both values.
     */
    public static RoamingOrdersRefresher newInstance(AppConfigRepo configProvider, Preferences localeProvider) {
        return g_2.d(ConfigModule2.createPreferencesRepository(configProvider, localeProvider));
    }
}
