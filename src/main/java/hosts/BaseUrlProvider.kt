package hosts

import baseurl.BaseUrl

/**
 * The base URL of one service.
 */
interface BaseUrlProvider {

    fun provideBaseUrl(): BaseUrl

    /**
     * The base URL followed by [urlPath], joined as is.
     */
    fun provideUrl(urlPath: String): String
}
