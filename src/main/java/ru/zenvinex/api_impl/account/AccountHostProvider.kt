/*
 * Describes the account host to HostProvider with the title "Account" and a default URL that is
 * read again from baseUrlConfig.current() on every access.
 */
package ru.zenvinex.api_impl.account

import baseurl.BaseUrlConfig
import ru.zenvinex.api_impl.tools.debug_url_substitution.host_providers.HostProvider
import hosts.HostKeeper

class AccountHostProvider(
    private val baseUrlConfig: BaseUrlConfig,
    hostKeeper: HostKeeper,
    isBuildInternal: Boolean
) : HostProvider(hostKeeper, isBuildInternal) {
    override val title: String get() = "Account"
    override val defaultUrl: String get() = baseUrlConfig.current().url()
}
