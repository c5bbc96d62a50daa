package app.settings.di

import app.injection6.SettingsFragment
import dagger.Component
import settings.SettingsDependencies

/**
 * The settings screen's graph: its three view models from the host's SettingsDependencies.
 */
@Component(dependencies = [SettingsDependencies::class])
interface SettingsComponent {
    fun inject(target: SettingsFragment)

    @Component.Factory
    interface Factory {
        fun create(dependencies: SettingsDependencies): SettingsComponent
    }

    companion object {
        fun create(dependencies: SettingsDependencies): SettingsComponent =
            DaggerSettingsComponent.factory().create(dependencies)
    }
}
