/*
 * Produces a LocalizationSettingsRepository from a LocalizationSettingComponent by calling
 * LocalizationModule3.provideLocalizationSettingsRepository.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import localization.LocalizationSettingComponent;
import javax.inject.Provider;
import appsettings.LocalizationSettingsRepository;

public final class ModelFactory implements Factory<LocalizationSettingsRepository> {
    private final Provider<LocalizationSettingComponent> componentProvider;

    public ModelFactory(Provider<LocalizationSettingComponent> componentProvider) {
        this.componentProvider = componentProvider;
    }

    @Override
    public LocalizationSettingsRepository get() {
        // The component is fetched fresh from its provider on each call and nothing is held, so
        // caching depends on that provider and the module.
        return newInstance(this.componentProvider.get());
    }

    public static ModelFactory create(Provider<LocalizationSettingComponent> componentProvider) {
        return new ModelFactory(componentProvider);
    }

    public static LocalizationSettingsRepository newInstance(LocalizationSettingComponent componentProvider) {
        // A null from the module is reported as an exception.
        return Preconditions.checkNotNullFromProvides(LocalizationModule3.provideLocalizationSettingsRepository(componentProvider));
    }
}
