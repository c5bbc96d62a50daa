/*
 * Gives a fixed list of three labeled identifiers from the environment repository for the debug
 * info screen. The values are read again on every getConfigs call.
 */
package app.debugpanel2

import app.config2.ConfigListSource
import app.config3.AppInfo
import environment.AppEnvironmentRepository

class DebugAppInfo(
    private val appEnvironmentRepository: AppEnvironmentRepository
) : ConfigListSource {

    override fun getConfigs(): List<AppInfo> {
        return listOf(
            AppInfo("uuid", appEnvironmentRepository.clientId),
            AppInfo("visitId (сессия)", appEnvironmentRepository.visitId),
            AppInfo("fcmSenderId", appEnvironmentRepository.fcmSenderId),
        )
    }

}
