package app.hotel.link

import io.reactivex.rxjava3.core.Single

import rail.routing.LocationCode

/**
 * Определяет, куда вести пользователя для бронирования отеля:
 * к Островку или на Booking.com — по коду города или порта.
 */
interface DestinationResolver {
    /** Куда вести сейчас — по текущему состоянию поиска. */
    fun getCurrentDestination(): DestinationKind

    /** Куда вести — по коду порта. */
    fun observePortDestination(portCode: LocationCode?): Single<DestinationKind>

    /** Куда вести — по коду города. */
    fun resolveCityDestination(cityCode: LocationCode?): DestinationKind
}
