/*
 * Gives HostProvider the "Ip" title and a default URL, passing hostKeeper and isBuildInternal
 * through; the getter rereads BaseUrlConfig.ip() on every access.
 */
package ru.zenvinex.api_impl.ip

import baseurl.BaseUrlConfig
import ru.zenvinex.api_impl.tools.debug_url_substitution.host_providers.HostProvider
import hosts.HostKeeper

class IpHostProvider(
    private val baseUrlConfig: BaseUrlConfig,
    hostKeeper: HostKeeper,
    isBuildInternal: Boolean
) : HostProvider(
    hostKeeper,
    isBuildInternal
) {

    override val title: String
        get() = "Ip"

    override val defaultUrl: String
        get() = baseUrlConfig.ip().url()
}
