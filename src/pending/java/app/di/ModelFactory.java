package app.di;

import af.d_2;
import af.g_2;
import localization.LocalizationSettingComponent;
import rh.a_2;
import localizationsettings.LocalizationSettingsRepository;

/**
 * LocalizationSettingsRepository comes from a LocalizationSettingComponent fetched on every get();
 * ViewModelFactory draws the settings store from the same component type.
 */
public final class ModelFactory implements d_2<LocalizationSettingsRepository> {
    private final a_2<LocalizationSettingComponent> componentProvider;

    public ModelFactory(a_2<LocalizationSettingComponent> componentProvider) {
        this.componentProvider = componentProvider;
    }

    @Override
    public LocalizationSettingsRepository get() {
        return newInstance(this.componentProvider.get());
    }

    public static ModelFactory create(a_2<LocalizationSettingComponent> componentProvider) {
        return new ModelFactory(componentProvider);
    }

    public static LocalizationSettingsRepository newInstance(LocalizationSettingComponent componentProvider) {
        return g_2.d(LocalizationModule3.provideLocalizationRepository(componentProvider));
    }
}
