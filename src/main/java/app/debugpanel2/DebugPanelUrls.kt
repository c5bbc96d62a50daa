/*
 * Stores host URL overrides in the debug repository's URL map, while host replacements come from
 * the host keeper. Each change rewrites the whole map, and a null value deletes the key.
 */
package app.debugpanel2

import app.config2.HostConfigSource
import app.settings2.DebugConfigRepository
import hosts.HostKeeper
import hosts.HostReplacement

class DebugPanelUrls(
    private val hostKeeper: HostKeeper,
    private val debugMenuRepo: DebugConfigRepository
) : HostConfigSource {

    override fun getHostReplacements(): List<HostReplacement> = hostKeeper.getHostReplacements()

    override fun putOverride(key: String, value: String?) {
        with(debugMenuRepo.getUrlsConfigParams()) {
            if (value == null) {
                remove(key)
            } else {
                put(key, value)
            }
            // Runs on both branches, so a put and a removal are both saved.
            debugMenuRepo.setUrlsConfigParams(this)
        }
    }

    override fun clearOverrides() {
        with(debugMenuRepo.getUrlsConfigParams()) {
            clear()
            debugMenuRepo.setUrlsConfigParams(this)
        }
    }
}
