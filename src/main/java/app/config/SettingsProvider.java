/*
 * Dagger factory for CacheConfigProvider: every get() reads the AppConfigRepo provider again and
 * wraps its value in a new CacheConfigProvider via newInstance.
 */
package app.config;

import dagger.internal.Factory;
import app.config5.AppConfigRepo;
import javax.inject.Provider;

public final class SettingsProvider implements Factory<CacheConfigProvider> {
    private final Provider<AppConfigRepo> delegate;

    public SettingsProvider(Provider<AppConfigRepo> delegate) {
        this.delegate = delegate;
    }

    public static SettingsProvider create(Provider<AppConfigRepo> delegate) {
        return new SettingsProvider(delegate);
    }

    public static CacheConfigProvider newInstance(AppConfigRepo remoteConfigRepo) {
        return new CacheConfigProvider(remoteConfigRepo);
    }

    @Override
    public CacheConfigProvider get() {
        return newInstance(delegate.get());
    }
}
