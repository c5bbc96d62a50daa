/*
 * Dagger factory for LocalizationFlagChecker built from a LocaleSettingSupplier and an
 * AppConfigRepo. create only stores the two providers; each get() asks both providers again and
 * passes their values to newInstance, so this class caches nothing. newInstance also lets callers
 * build a checker from values they already hold.
 */
package app.config;

import dagger.internal.Factory;
import app.config5.AppConfigRepo;
import app.locale.LocaleSettingSupplier;
import javax.inject.Provider;

public final class SessionProvider implements Factory<LocalizationFlagChecker> {
    private final Provider<LocaleSettingSupplier> settingsProvider;
    private final Provider<AppConfigRepo> configProvider;

    public SessionProvider(
            Provider<LocaleSettingSupplier> settingsProvider, Provider<AppConfigRepo> configProvider) {
        this.settingsProvider = settingsProvider;
        this.configProvider = configProvider;
    }

    public static SessionProvider create(
            Provider<LocaleSettingSupplier> settingsProvider, Provider<AppConfigRepo> configProvider) {
        return new SessionProvider(settingsProvider, configProvider);
    }

    public static LocalizationFlagChecker newInstance(
            LocaleSettingSupplier settingSupplier, AppConfigRepo configRepo) {
        return new LocalizationFlagChecker(settingSupplier, configRepo);
    }

    @Override
    public LocalizationFlagChecker get() {
        return newInstance(settingsProvider.get(), configProvider.get());
    }
}
