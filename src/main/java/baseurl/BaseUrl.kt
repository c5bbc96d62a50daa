package baseurl

/**
 * One service host as a full URL. Retrofit rejects a base URL with a path that does not end in a
 * slash, so such URLs keep the trailing slash.
 */
data class BaseUrl(val url: String) {

    val value: String
        get() = url

    fun url(): String = url
    fun getBaseUrl(): String = url
}
