/*
 * Lists the values a component must supply to createAccountLinkComponent; BookingComponent and
 * ItineraryComponent in ComponentFactory implement it.
 */
package accountlink.di

import app.logging.AppLogger

/**
 * Точки взаимодействия с остальными модулями при помощи DI
 */
interface FeatureDependencies {
    val carriageInfoRepository: app.booking.sources.SegmentPriceSource
    val productsCartDependency: app.booking.sources.ProductSource
    val passengersDependency: app.booking.sources.PassengerSource
    val bookingDependency: app.booking.sources.BookingSource
    val appLog: AppLogger
}
