package appupdate

import app.update.snackbar.UpdatePresenterHandler
import io.reactivex.rxjava3.core.Completable

/**
 * On each resume, hands the update's state to [handler], which offers to install a downloaded
 * update.
 */
interface ResumeAppUpdate {
    fun resume(handler: UpdatePresenterHandler): Completable
}
