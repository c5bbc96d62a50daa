package agreement.web

import agreement.AgreementViewModel
import app.locale.LocaleSettingSupplier
import environment.AppEnvironmentRepository
import util.ParentComponent

/**
 * What the agreement text screen takes from the agreement screen that shows it.
 */
interface AgreementDependencies {

    val viewModelFactory: AgreementViewModel.Factory

    val appEnvironmentRepository: AppEnvironmentRepository

    val localeSettingSupplier: LocaleSettingSupplier

    /** The parent screen (AgreementFragment) that shows the agreement text. */
    interface DependenciesProvider : ParentComponent {
        val dependencies: AgreementDependencies
    }
}
