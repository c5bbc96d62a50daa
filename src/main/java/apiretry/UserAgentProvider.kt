package apiretry

/**
 * Предоставляет доступ к user agent
 */
fun interface UserAgentProvider {
    /**
     * A fun interface, so a lambda can implement it.
     */
    fun getUserAgent(): String
}
