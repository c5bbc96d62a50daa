package mainscreen

import app.fragment.BaseViewModel
import app.galvenor.SyncAction

/**
 * Runs the marketing platform's sync once when the main screen is created: the app's launch is
 * registered for the current customer.
 */
class InitialLanguageSettingViewModel(syncAction: SyncAction) : BaseViewModel() {

    init {
        add(syncAction().onErrorComplete().subscribe())
    }
}
