/*
 * Supplies the "Landing" title and a default URL to HostProvider, passing hostKeeper and
 * isBuildInternal through unchanged; the getter calls BaseUrlConfig.landing() again on every
 * access.
 */
package ru.zenvinex.api_impl.landing

import baseurl.BaseUrlConfig
import ru.zenvinex.api_impl.tools.debug_url_substitution.host_providers.HostProvider
import hosts.HostKeeper

class LandingHostProvider(
        private val baseUrlConfig: BaseUrlConfig,
        hostKeeper: HostKeeper,
        isBuildInternal: Boolean
) : HostProvider(
        hostKeeper,
        isBuildInternal
) {

    override val title: String
        get() = "Landing"

    override val defaultUrl: String
        get() = baseUrlConfig.landing().url()

}
