package updateinfo

import app.update.isInstallDownloaded
import app.update.isUpdateAvailable
import com.google.android.play.core.appupdate.AppUpdateInfo
import updatemodel.UpdateInfo
import updatemodel.VersionCode

/**
 * Play's update info with the update code that the config's update rules give it.
 */
class UpdateInfoWrapper(
    val appUpdateInfo: AppUpdateInfo,
    val versionCode: VersionCode,
) : UpdateInfo {
    override val isAvailable: Boolean
        get() = appUpdateInfo.isUpdateAvailable()

    override val isDownloaded: Boolean
        get() = appUpdateInfo.isInstallDownloaded()
}
