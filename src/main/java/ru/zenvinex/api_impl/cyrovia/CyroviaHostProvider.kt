package ru.zenvinex.api_impl.cyrovia

import baseurl.BaseUrlConfig
import ru.zenvinex.api_impl.tools.debug_url_substitution.host_providers.HostProvider
import hosts.HostKeeper

internal class CyroviaHostProvider(
    private val baseUrlConfig: BaseUrlConfig,
    hostKeeper: HostKeeper,
    isBuildInternal: Boolean,
) : HostProvider(hostKeeper, isBuildInternal) {

    override val title: String get() {
        return "Cyrovia"
    }

    /**
     * Cyrovia share the main host with auth rather than having a separate entry in the config.
     */
    override val defaultUrl: String get() {
        return baseUrlConfig.main.url
    }
}
