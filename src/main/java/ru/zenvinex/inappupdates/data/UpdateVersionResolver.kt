/*
 * Parses the app-updates list from the current config once per instance, caches it, and lets
 * subclasses query it by version range.
 */
package ru.zenvinex.inappupdates.data

import app.logging.AppLogger
import ru.zenvinex.inappupdates.data.model.KupiAppUpdatesParser
import appupdates.UpdateVersion
import appversion.VersionCode
import updatedomain.UpdateResolver
import app.config5.AppConfigRepo

abstract class UpdateVersionResolver(
    private val configRepo: AppConfigRepo,
    private val currentVersionCode: VersionCode,
    private val appLog: AppLogger,
) : UpdateResolver {

    private val parser = KupiAppUpdatesParser(appLog::logException)

    private val updates by lazy {
        loadUpdates()
    }

    /**
     * Returns the highest forceUpdateAfterVersion among entries whose versionCode runs from the
     * current code to updateVersionCode inclusive, or 3 when none match. For example, current 10,
     * target 12 and entries 11→8, 12→9, 15→20 give 9. A target below the current code leaves the
     * range empty.
     */
    protected fun findLatestVersionInRange(updateVersionCode: Int): Int {
        val range = currentVersionCode.current().value..updateVersionCode
        return updates.asSequence()
            .filter { it.versionCode in range }
            .maxOfOrNull { it.forceUpdateAfterVersion } ?: 3
    }

    private fun loadUpdates(): List<UpdateVersion> {
        val updatesString = configRepo.currentConfig.getAppUpdates()

        return updatesString?.let {
            parser.parseUpdates(it)
        }.orEmpty()
    }
}
