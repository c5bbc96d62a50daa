package ru.zenvinex.api_impl.analytics

import baseurl.BaseUrlConfig
import ru.zenvinex.api_impl.tools.debug_url_substitution.host_providers.HostProvider
import hosts.HostKeeper

internal class AnalyticsHostProvider(
    private val baseUrlConfig: BaseUrlConfig,
    hostKeeper: HostKeeper,
    isBuildInternal: Boolean,
) : HostProvider(hostKeeper, isBuildInternal) {


    override val title: String get() {
        return "Analytics"
    }

    /**
     * Analytics has its own host entry in the config, while cyrovia and auth both take the
     * main one.
     */
    override val defaultUrl: String get() {
        return baseUrlConfig.analytics.url
    }
}
