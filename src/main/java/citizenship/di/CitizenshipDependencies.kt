/*
 * Declares what the citizenship feature's component needs supplied from outside: callbacks, a
 * listener, locale and environment access, and file picking and storage.
 */
package citizenship.di

import util.ParentComponent
import environment.AppEnvironmentRepository
import dependencies.FeatureDependencies
import app.locale.LocaleSettingSupplier
import filestorage.FileStorageComponent
import screen.nav.FormSubmitCallbacks
import app.tabs.di.Feature
import support.form.VelveZoListener
import upload.file.FilePickerRouter

interface CitizenshipDependencies {

    val formSubmitCallbacks: FormSubmitCallbacks

    val velveZoListener: VelveZoListener

    val feature: Feature

    val localeSettingSupplier: LocaleSettingSupplier

    val appEnvironmentRepository: AppEnvironmentRepository

    val uploaderRouter: FilePickerRouter

    val featureDependencies: FeatureDependencies

    val fileStorageComponent: FileStorageComponent

    /**
     * A parent component implements this to hand one CitizenshipDependencies instance down to the
     * feature.
     */
    interface ParentDependencies : ParentComponent {

        val dependencies: CitizenshipDependencies
    }
}
