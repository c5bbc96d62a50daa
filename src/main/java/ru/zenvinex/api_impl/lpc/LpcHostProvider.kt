/*
 * Gives HostProvider the low price calendar title and a default URL, passing hostKeeper and
 * isBuildInternal straight through; the getter rereads BaseUrlConfig.lpc() on each access.
 */
package ru.zenvinex.api_impl.lpc

import baseurl.BaseUrlConfig
import ru.zenvinex.api_impl.tools.debug_url_substitution.host_providers.HostProvider
import hosts.HostKeeper

class LpcHostProvider(
        private val baseUrlConfig: BaseUrlConfig,
        hostKeeper: HostKeeper,
        isBuildInternal: Boolean
) : HostProvider(
        hostKeeper,
        isBuildInternal
) {

    override val title: String
        get() = "Low price calendar (LPC)"

    override val defaultUrl: String
        get() = baseUrlConfig.lpc().url()
}
