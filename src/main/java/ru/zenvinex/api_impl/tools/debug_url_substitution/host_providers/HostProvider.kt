/*
 * Resolves a service base URL by choosing between a subclass's default and a host replacement
 * whose title matches, then returns it as a BaseUrl or with a path appended. Nothing is cached, so
 * both calls redo the lookup each time.
 */
package ru.zenvinex.api_impl.tools.debug_url_substitution.host_providers

import android.webkit.URLUtil
import baseurl.BaseUrl
import hosts.BaseUrlProvider
import hosts.HostKeeper

abstract class HostProvider(
    private val hostKeeper: HostKeeper,
    private val isBuildInternal: Boolean,
) : BaseUrlProvider {

    protected abstract val defaultUrl: String

    protected abstract val title: String

    // On internal builds a replacement with a matching title and a valid network URL overrides the default
    private fun findHostBaseUrlByTitle(): String {
        val defaultUrl = this.defaultUrl

        if (!isBuildInternal) return defaultUrl

        // The first replacement wins when several share this title.
        val hostReplacement = hostKeeper.hostReplacements.firstOrNull { it.title == title }?.url

        if (hostReplacement == null) return defaultUrl

        return if (URLUtil.isNetworkUrl(hostReplacement)) hostReplacement else defaultUrl
    }

    override fun provideBaseUrl(): BaseUrl = BaseUrl(findHostBaseUrlByTitle())

    override fun provideUrl(urlPath: String): String = findHostBaseUrlByTitle() + urlPath
}
