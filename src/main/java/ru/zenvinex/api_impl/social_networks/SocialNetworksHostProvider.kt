/*
 * Supplies the HostProvider base class with the social-networks default address from baseUrlConfig
 * and the label "Social Networks". hostKeeper and isBuildInternal go straight to the base class.
 */
package ru.zenvinex.api_impl.social_networks

import baseurl.BaseUrlConfig
import ru.zenvinex.api_impl.tools.debug_url_substitution.host_providers.HostProvider
import hosts.HostKeeper

class SocialNetworksHostProvider(
    private val baseUrlConfig: BaseUrlConfig,
    hostKeeper: HostKeeper,
    isBuildInternal: Boolean,
) : HostProvider(hostKeeper, isBuildInternal) {
    override val defaultUrl: String get() {
        return baseUrlConfig.socialNetworks().url()
    }

    override val title: String get() {
        return "Social Networks"
    }
}
