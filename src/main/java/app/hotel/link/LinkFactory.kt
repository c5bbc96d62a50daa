/*
 * Declares three ways to get a hotel Link: directly from explicit search parameters, or as a
 * Single from a screen label or from a booking.
 */
package app.hotel.link

import app.booking.view.FullBooking
import app.screen2.ScreenKey

import io.reactivex.rxjava3.core.Single

import rail.routing.LocationCode

import java.util.Date

interface LinkFactory {
    /**
     * Builds synchronously from all search parameters at once; ufi, cityCode and the dates are
     * nullable.
     */
    fun getLink(
        aid: String? = null,
        label: ScreenKey,
        orderToken: String? = null,
        ufi: String?,
        cityCode: LocationCode?,
        arrivalTo: Date?,
        departureBack: Date?,
        adultsCount: Int? = null,
        childrenCount: Int? = null,
        roomsCount: Int? = null,
        isBonusesProgram: Boolean,
    ): Link

    /**
     * Needs only the label and bonus flag; any other input is up to the implementation.
     */
    fun buildLinkSingle(
        label: ScreenKey,
        isBonusesProgram: Boolean,
    ): Single<Link>

    fun buildTicketLinkSingle(
        ticketData: FullBooking,
        label: ScreenKey,
    ): Single<Link>
}
