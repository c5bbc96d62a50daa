/*
 * Supplies the HostProvider base class with the price-subscription default address from
 * baseUrlConfig and the label "Price Subscription". hostKeeper and isBuildInternal go straight to
 * the base class.
 */
package ru.zenvinex.api_impl.price_subscription

import baseurl.BaseUrlConfig
import ru.zenvinex.api_impl.tools.debug_url_substitution.host_providers.HostProvider
import hosts.HostKeeper

class BraraRiaHostProvider(
    private val baseUrlConfig: BaseUrlConfig,
    hostKeeper: HostKeeper,
    isBuildInternal: Boolean,
) : HostProvider(hostKeeper, isBuildInternal) {
    override val defaultUrl: String get() {
        return baseUrlConfig.braraRia().url()
    }

    override val title: String get() {
        return "Price Subscription"
    }
}
