package hosts

/**
 * One service host and the URL that replaces it; [urlFromDebugConfig] is empty when the host is
 * not replaced.
 */
data class HostReplacement(
    val title: String,
    val baseUrl: String,
    val urlFromDebugConfig: String,
) {
    val name: String
        get() = title

    val originalUrl: String
        get() = baseUrl

    val defaultHost: String
        get() = baseUrl

    val url: String
        get() = urlFromDebugConfig

    val replacement: String
        get() = urlFromDebugConfig
}
