package app.config2

import hosts.HostReplacement

/**
 * Host replacements plus per-key URL values, which may be null.
 */
interface HostConfigSource {

    val hostReplacements: List<HostReplacement>

    fun putUrl(key: String, value: String?)

    fun clear()

}
