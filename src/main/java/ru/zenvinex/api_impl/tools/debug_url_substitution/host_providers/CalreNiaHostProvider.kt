/*
 * Supplies the base URL for the host titled "Seat Picker", defaulting to the config's calreNia url
 * unless an internal-build replacement applies.
 */
package ru.zenvinex.api_impl.tools.debug_url_substitution.host_providers

import baseurl.BaseUrlConfig
import hosts.HostKeeper

internal class CalreNiaHostProvider(
    private val baseUrlConfig: BaseUrlConfig,
    hostKeeper: HostKeeper,
    isBuildInternal: Boolean,
) : HostProvider(hostKeeper, isBuildInternal) {

    override val defaultUrl: String
        get() = baseUrlConfig.calreNia.url

    /**
     * Must equal a replacement's title exactly for that replacement to apply.
     */
    override val title: String
        get() = "Seat Picker"
}
