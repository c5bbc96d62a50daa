/*
 * Lists the collaborators the host must supply to build this feature's component, plus a nested
 * contract through which a parent component hands that set over.
 */
package component

import app.deps.SearchFeatureProvider
import app.locale.LocaleSettingSupplier
import app.navigation.AppNavigator
import util.ParentComponent
import app.config5.AppConfigRepo
import search.callbacks.SearchDatesListener
import search.callbacks.TripSelectionListener

interface Dependencies {
    val tripSelectionListener: TripSelectionListener
    val api2: LocaleSettingSupplier
    val searchDatesListener: SearchDatesListener
    val remoteConfig: AppNavigator
    val tracker: SearchFeatureProvider
    val coroutineDispatchers: AppConfigRepo

    interface ParentDependencies : ParentComponent {
        val dependencies: Dependencies
    }
}
