package ru.zenvinex.api_impl.static_text

import baseurl.BaseUrlConfig
import ru.zenvinex.api_impl.tools.debug_url_substitution.host_providers.HostProvider
import hosts.HostKeeper

/**
 * Feeds the static-text default URL from BaseUrlConfig into HostProvider. The title tells this
 * host apart from the other providers.
 */
class StaticTextHostProvider(
    private val baseUrlConfig: BaseUrlConfig,
    hostKeeper: HostKeeper,
    isBuildInternal: Boolean,
) : HostProvider(hostKeeper, isBuildInternal) {
    override fun getDefaultUrl(): String {
        return baseUrlConfig.staticText().url()
    }

    override fun getTitle(): String {
        return "Static Text"
    }
}
