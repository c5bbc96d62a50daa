/*
 * Supplies the booking and payment service's host to the shared HostProvider base, defaulting to
 * the configured API host.
 */
package ru.zenvinex.api_impl.booking_and_payment

import hosts.HostKeeper
import ru.zenvinex.api_impl.tools.debug_url_substitution.host_providers.HostProvider
import baseurl.BaseUrlConfig

class BookingAndPaymentHostProvider(
    private val baseUrlConfig: BaseUrlConfig,
    hostKeeper: HostKeeper,
    isBuildInternal: Boolean,
) : HostProvider(hostKeeper, isBuildInternal) {
    /**
     * Re-read from baseUrlConfig on every access.
     */
    override val defaultUrl: String
        get() = baseUrlConfig.apiHost().url()
    override val title: String
        get() = "Booking and Payment"
}
