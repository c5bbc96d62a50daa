package app.config5

/**
 * The token and timestamp are nullable, so callers must handle absent values.
 */
interface RemoteSettings {
    val active: Boolean
    val token: String?
    val timestamp: Long?
}
