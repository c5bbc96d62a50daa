package app.config5

/**
 * The token and timestamp are nullable, so callers must handle absent values.
 */
interface RemoteSettings {
    val active: Boolean
    val token: String?
    val timestamp: Long?

    /**
     * How long an automatic refund's calculation stays valid, in milliseconds (the timestamp
     * setting, AUTO_REFUND_CALCULATION_EXPIRE_TIMEOUT), as the refund's session timer reads it.
     */
    val sessionTimeoutMillis: Long? get() = timestamp
}
