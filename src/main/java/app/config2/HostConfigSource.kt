/*
 * Supplies host replacements and takes nullable per-key overrides that can all be cleared.
 */
package app.config2

import hosts.HostReplacement

interface HostConfigSource {

    fun getHostReplacements(): List<HostReplacement>

    fun putOverride(key: String, value: String?)

    fun clearOverrides()

}
