/*
 * Supplies the HostProvider base class with the static-text default address from baseUrlConfig and
 * the label "Static Text". hostKeeper and isBuildInternal go straight to the base class.
 */
package ru.zenvinex.api_impl.static_text

import baseurl.BaseUrlConfig
import ru.zenvinex.api_impl.tools.debug_url_substitution.host_providers.HostProvider
import hosts.HostKeeper

class StaticTextHostProvider(
    private val baseUrlConfig: BaseUrlConfig,
    hostKeeper: HostKeeper,
    isBuildInternal: Boolean,
) : HostProvider(hostKeeper, isBuildInternal) {
    override val defaultUrl: String get() {
        return baseUrlConfig.staticText().url()
    }

    override val title: String get() {
        return "Static Text"
    }
}
