/*
 * Supplies the "Geo" title and a default URL to HostProvider, passing hostKeeper and
 * isBuildInternal through; the getter reads BaseUrlConfig.geo() again on every access.
 */
package ru.zenvinex.api_impl.geo

import baseurl.BaseUrlConfig
import ru.zenvinex.api_impl.tools.debug_url_substitution.host_providers.HostProvider
import hosts.HostKeeper

class GeoHostProvider(
        private val baseUrlConfig: BaseUrlConfig,
        hostKeeper: HostKeeper,
        isBuildInternal: Boolean
) : HostProvider(
        hostKeeper,
        isBuildInternal
) {

    override val title: String
        get() = "Geo"

    override val defaultUrl: String
        get() = baseUrlConfig.geo().url()
}
