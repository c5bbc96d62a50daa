/*
 * Produces a LocalizationSettingsStore from a LocalizationSettingComponent via
 * LocalizationModule3.provideLocalizationSettingsStore.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import localization.LocalizationSettingComponent;
import javax.inject.Provider;
import appsettings.LocalizationSettingsStore;

public final class ViewModelFactory implements Factory<LocalizationSettingsStore> {
    private final Provider<LocalizationSettingComponent> componentProvider;

    public ViewModelFactory(Provider<LocalizationSettingComponent> componentProvider) {
        this.componentProvider = componentProvider;
    }

    @Override
    public LocalizationSettingsStore get() {
        // The component is read from its provider on every call and nothing is stored, so any
        // reuse of instances depends on that provider and the module.
        return newInstance(this.componentProvider.get());
    }

    public static ViewModelFactory create(Provider<LocalizationSettingComponent> componentProvider) {
        return new ViewModelFactory(componentProvider);
    }

    public static LocalizationSettingsStore newInstance(LocalizationSettingComponent componentProvider) {
        // A null module result raises an exception.
        return Preconditions.checkNotNullFromProvides(LocalizationModule3.provideLocalizationSettingsStore(componentProvider));
    }
}
