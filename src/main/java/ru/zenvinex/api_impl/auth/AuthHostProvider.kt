package ru.zenvinex.api_impl.auth

import baseurl.BaseUrlConfig
import ru.zenvinex.api_impl.tools.debug_url_substitution.host_providers.HostProvider
import hosts.HostKeeper

internal class AuthHostProvider(
    private val baseUrlConfig: BaseUrlConfig,
    hostKeeper: HostKeeper,
    isBuildInternal: Boolean,
) : HostProvider(hostKeeper, isBuildInternal) {

    /**
     * Auth shares the main host with cyrovia; only the title tells the two providers apart.
     */
    override val defaultUrl: String get() {
        return baseUrlConfig.main.url
    }

    override val title: String get() {
        return "Auth"
    }
}
