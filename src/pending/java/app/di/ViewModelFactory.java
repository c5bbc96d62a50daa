package app.di;

import af.d_2;
import af.g_2;
import localization.LocalizationSettingComponent;
import rh.a_2;
import localizationsettings.LocalizationSettingsStore;

/**
 * LocalizationSettingsStore is derived from a LocalizationSettingComponent fetched on every get();
 * nothing is cached here.
 */
public final class ViewModelFactory implements d_2<LocalizationSettingsStore> {
    private final a_2<LocalizationSettingComponent> componentProvider;

    public ViewModelFactory(a_2<LocalizationSettingComponent> componentProvider) {
        this.componentProvider = componentProvider;
    }

    @Override
    public LocalizationSettingsStore get() {
        return newInstance(this.componentProvider.get());
    }

    public static ViewModelFactory create(a_2<LocalizationSettingComponent> componentProvider) {
        return new ViewModelFactory(componentProvider);
    }

    public static LocalizationSettingsStore newInstance(LocalizationSettingComponent componentProvider) {
        return g_2.d(LocalizationModule3.provideLocalizationSettingsRepository(componentProvider));
    }
}
