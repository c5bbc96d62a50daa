package appupdate

import analytics.Analytics
import app.update.snackbar.UpdatePresenterHandler
import com.google.android.play.core.appupdate.AppUpdateManager
import io.reactivex.rxjava3.core.Completable
import updateanalytics.UpdateAnalytics
import updateapi.UpdateStateHandler
import updateapi.UpdateTracker
import updatedomain.UpdateResolver
import updatemodel.UpdateState

/**
 * Logs the result of an update done on an earlier start, then hands the store's first answer to
 * the update flow ([UpdateStateHandler]).
 */
class StoreLaunchAppUpdate(
    private val source: UpdateResolver,
    private val handler: UpdateStateHandler,
    private val tracker: UpdateTracker,
) : LaunchAppUpdate {
    override fun invoke(): Completable =
        Completable.fromAction { tracker.submitDelayedEvent() }
            .andThen(source.updateStates().firstElement().doOnSuccess(handler::handleState).ignoreElement())
}

/**
 * A flexible update that has been downloaded is offered for install; when the offer is accepted
 * the store installs it and restarts the app.
 */
class StoreResumeAppUpdate(
    private val source: UpdateResolver,
    private val appUpdateManager: AppUpdateManager,
) : ResumeAppUpdate {
    override fun resume(handler: UpdatePresenterHandler): Completable =
        source.updateStates()
            .filter { it is UpdateState.InProgress && it.installInfo.isDownloaded }
            .firstElement()
            .flatMap { handler(it) }
            .filter { confirmed -> confirmed }
            .doOnSuccess { appUpdateManager.completeUpdate() }
            .ignoreElement()
}

/**
 * The update's events in the app's analytics.
 */
class AppUpdateAnalytics(private val analytics: Analytics) : UpdateAnalytics {
    override fun logUpdateShown() {
        analytics.sendEvent("app_update.shown", emptyMap())
    }

    override fun logUpdateResult(confirmed: Boolean) {
        analytics.sendEvent("app_update.result", mapOf("confirmed" to confirmed))
    }
}
