package ru.zenvinex.api_impl.galvenor

import baseurl.BaseUrlConfig
import ru.zenvinex.api_impl.tools.debug_url_substitution.host_providers.HostProvider
import hosts.HostKeeper

/**
 * Titled "GalveNor"; the default URL is read from BaseUrlConfig.galvenor() on every access.
 */
class GalvenorHostProvider(
        private val baseUrlConfig: BaseUrlConfig,
        hostKeeper: HostKeeper,
        isBuildInternal: Boolean
) : HostProvider(
        hostKeeper,
        isBuildInternal
) {

    override val title: String
        get() = "GalveNor"

    override val defaultUrl: String
        get() = baseUrlConfig.galvenor().url()
}
