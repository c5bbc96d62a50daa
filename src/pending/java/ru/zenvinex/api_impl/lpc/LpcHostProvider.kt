package ru.zenvinex.api_impl.lpc

import ch0.BaseUrlConfig
import ru.zenvinex.api_impl.tools.debug_url_substitution.host_providers.HostProvider
import u01.HostKeeper

/**
 * Titled "Low price calendar (LPC)"; the default URL is read from BaseUrlConfig.lpc() on every
 * access.
 */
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
