package updatemodel

import app.update.UpdateContract

/**
 * The store's answer about an update of the app.
 */
sealed class UpdateState : UpdateContract.UpdateState {

    object NoUpdate : UpdateState()

    class Available(val info: UpdateInfo) : UpdateState()

    /**
     * An update that the app started; [installInfo] tells whether it has been downloaded.
     */
    class InProgress(val info: UpdateInfo, val installInfo: InstallInfo) : UpdateState()
}
