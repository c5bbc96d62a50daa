/*
 * Supplies the base URL for the host titled "Go services", defaulting to the config's goService
 * url unless an internal-build replacement applies.
 */
package ru.zenvinex.api_impl.tools.debug_url_substitution.host_providers

import baseurl.BaseUrlConfig
import hosts.HostKeeper

internal class GoServiceProvider(
    private val baseUrlConfig: BaseUrlConfig,
    hostKeeper: HostKeeper,
    isBuildInternal: Boolean,
) : HostProvider(hostKeeper, isBuildInternal) {

    override val defaultUrl: String
        get() = baseUrlConfig.goService.url

    /**
     * Must equal a replacement's title exactly for that replacement to apply.
     */
    override val title: String
        get() = "Go services"
}
