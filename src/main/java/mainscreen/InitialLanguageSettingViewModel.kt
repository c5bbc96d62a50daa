package mainscreen

import app.fragment.BaseViewModel
import app.galvenor.SyncAction

/**
 * Runs the language and region sync once when the main screen is created, so the first start
 * leaves with the settings the backend keeps for this user and device.
 */
class InitialLanguageSettingViewModel(syncAction: SyncAction) : BaseViewModel() {

    init {
        add(syncAction().onErrorComplete().subscribe())
    }
}
