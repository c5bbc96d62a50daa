/*
 * Host provider for the assistant service, taking its default URL from the assistant entry of the
 * base URL config.
 */
package ru.zenvinex.api_impl.assistant

import baseurl.BaseUrlConfig
import ru.zenvinex.api_impl.tools.debug_url_substitution.host_providers.HostProvider
import hosts.HostKeeper

internal class AssistantHostProvider(
    private val baseUrlConfig: BaseUrlConfig,
    hostKeeper: HostKeeper,
    isBuildInternal: Boolean,
) : HostProvider(hostKeeper, isBuildInternal) {
    override val title: String get() {
        return "KupiGpt"
    }

    /**
     * Read from the config on each access, not stored.
     */
    override val defaultUrl: String get() {
        return baseUrlConfig.assistant.url
    }
}
