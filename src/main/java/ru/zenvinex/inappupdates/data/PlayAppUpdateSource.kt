/*
 * Exposes the Play Core update status as an RxJava stream of UpdateState. updateStates asks the
 * AppUpdateManager once for its update info and maps it to NoUpdate, Available or InProgress. If
 * the update is already downloaded, the stream then keeps emitting InProgress states from an
 * install listener. Version codes in the emitted info come from the parent class's
 * findLatestVersionInRange. Helpers live in the companion object and take the source as an
 * explicit parameter.
 */
package ru.zenvinex.inappupdates.data

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener
import app.config5.AppConfigRepo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import app.logging.AppLogger
import app.update.isInstallDownloaded
import app.update.isUpdateAvailable
import app.update.isUpdateInProgress
import app.update.isUpdateNotAvailable
import updateinfo.InstallInfoWrapper
import updateinfo.UpdateInfoWrapper
import updatemodel.UpdateInfo
import updatemodel.UpdateState
import updatemodel.VersionCode

class PlayAppUpdateSource(
    private val appUpdateManager: AppUpdateManager,
    configRepo: AppConfigRepo,
    currentVersionCode: VersionCode,
    appLog: AppLogger,
) : UpdateVersionResolver(configRepo, currentVersionCode, appLog) {

    override fun updateStates(): Observable<UpdateState> {
        // Nothing runs until subscription. A failure of the info task reaches subscribers through
        // tryOnError, which drops the error if the Single is already disposed.
        return Single.create<UpdateState> { e -> requestAppUpdateInfo(this, e) }.flatMapObservable(::toUpdateStateObservable)
    }

    private fun wrapUpdateInfo(info: AppUpdateInfo) =
        UpdateInfoWrapper(
            appUpdateInfo = info,
            versionCode = VersionCode(findLatestVersionInRange(info.availableVersionCode())),
        )

    private fun toUpdateStateObservable(updateState: UpdateState): ObservableSource<UpdateState> {
        val installStateObservable: Observable<UpdateState> = when {
            // Only already-downloaded updates get install tracking. For every other state the
            // stream stays open after its first item, because never neither emits nor completes.
            updateState is UpdateState.Available && updateState.info.isDownloaded -> {
                createInstallObservable(updateState.info)
            }
            updateState is UpdateState.InProgress -> {
                if (updateState.info.isDownloaded) {
                    createInstallObservable(updateState.info)
                } else {
                    Observable.never()
                }
            }
            else -> Observable.never()
        }

        // The current state is emitted first, followed by the install progress states.
        return installStateObservable.startWithItem(updateState)
    }

    /**
     * Each subscription registers its own listener.
     */
    private fun createInstallObservable(info: UpdateInfo): Observable<UpdateState> {
        return Observable.create { subscribeInstallState(this, info, it) }
    }

    companion object {

        private fun requestAppUpdateInfo(self: PlayAppUpdateSource, e: SingleEmitter<UpdateState>) {
            self.appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
                when {
                    // The checks run in this order, so info matching several predicates takes the
                    // first branch.
                    info.isUpdateNotAvailable() -> {
                        e.onSuccess(UpdateState.NoUpdate)
                    }
                    info.isUpdateAvailable() -> {
                        e.onSuccess(
                            UpdateState.Available(
                                info = self.wrapUpdateInfo(info)
                            )
                        )
                    }
                    info.isUpdateInProgress() -> {
                        e.onSuccess(
                            UpdateState.InProgress(
                                info = self.wrapUpdateInfo(info),
                                installInfo = InstallInfoWrapper(info.isInstallDownloaded())
                            )
                        )
                    }
                    else -> {
                        // ignore
                    }
                }
            }.addOnFailureListener { error -> e.tryOnError(error) }
        }

        private fun subscribeInstallState(self: PlayAppUpdateSource, info: UpdateInfo, e: ObservableEmitter<UpdateState>) {
            // Every install state is forwarded with the original update info, and the first one
            // reported as downloaded is emitted and then ends the stream.
            val installListener = InstallStateUpdatedListener { state ->
                val isDownloaded = state.isInstallDownloaded()
                e.onNext(
                    UpdateState.InProgress(
                        info = info,
                        installInfo = InstallInfoWrapper(isDownloaded)
                    )
                )
                if (isDownloaded) e.onComplete()
            }
            self.appUpdateManager.registerListener(installListener)
            // Disposing the subscription unregisters the listener, so the manager stops calling
            // into a disposed emitter.
            e.setCancellable { self.appUpdateManager.unregisterListener(installListener) }
        }
    }
}
