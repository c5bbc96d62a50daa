/*
 * Component contract whose companion forwards Factory.create to defaultFactory(), so calling
 * create(deps) on ImageLoaderProvider builds a LocalizationSettingComponent from its localization
 * dependencies.
 */
package app.imageloading

import localization.LocalizationSettingComponent
import localization.LocalizationSettingDependencies

interface ImageLoaderProvider : LocalizationSettingComponent {

    // Delegates component creation to the default factory.
    companion object : Factory by defaultFactory()

    fun interface Factory {

        fun create(
            deps: LocalizationSettingDependencies
        ): LocalizationSettingComponent
    }
}
