/*
 * Supplies the config service's host to the HostProvider base; its default is the configured API
 * host, re-read from baseUrlConfig on each access.
 */
package ru.zenvinex.api_impl.config

import hosts.HostKeeper
import ru.zenvinex.api_impl.tools.debug_url_substitution.host_providers.HostProvider
import baseurl.BaseUrlConfig

class ConfigHostProvider(
    private val baseUrlConfig: BaseUrlConfig,
    hostKeeper: HostKeeper,
    isBuildInternal: Boolean,
) : HostProvider(hostKeeper, isBuildInternal) {
    override val defaultUrl: String
        get() = baseUrlConfig.apiHost().url()
    override val title: String
        get() = "Config"
}
