/*
 * Supplies the booking-push service's host to the shared HostProvider base, defaulting to the
 * configured API host, which is re-read on every access.
 */
package ru.zenvinex.api_impl.booking_pushes

import hosts.HostKeeper
import ru.zenvinex.api_impl.tools.debug_url_substitution.host_providers.HostProvider
import baseurl.BaseUrlConfig

class BookingPushesHostProvider(
    private val baseUrlConfig: BaseUrlConfig,
    hostKeeper: HostKeeper,
    isBuildInternal: Boolean,
) : HostProvider(hostKeeper, isBuildInternal) {
    override val defaultUrl: String
        get() = baseUrlConfig.apiHost().url()
    override val title: String
        get() = "Booking Pushes"

}
