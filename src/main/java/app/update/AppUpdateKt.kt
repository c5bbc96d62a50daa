/*
 * Extension predicates that turn Play Core update info and install state into yes/no checks, each
 * comparing one reported value against a single fixed constant.
 */
package app.update

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

fun AppUpdateInfo.isUpdateAvailable() = updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE

fun AppUpdateInfo.isInstallDownloaded() = installStatus() == InstallStatus.DOWNLOADED

fun InstallState.isInstallDownloaded() = installStatus() == InstallStatus.DOWNLOADED

/**
 * True only for an update the app itself started that is still running.
 */
fun AppUpdateInfo.isUpdateInProgress() = updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS

fun AppUpdateInfo.isUpdateNotAvailable() = updateAvailability() == UpdateAvailability.UPDATE_NOT_AVAILABLE
