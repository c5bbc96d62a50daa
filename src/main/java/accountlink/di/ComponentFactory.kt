/*
 * Builds AccountLinkDependencies for two callers, booking and itinerary. Each create function
 * wraps its repositories in a FeatureDependencies implementation and passes it, with the
 * internal-build flag, to createAccountLinkComponent. The two implementations differ only in how
 * bookingDependency is built: BookingComponent wraps a BookingRepository, while ItineraryComponent
 * combines an ExtraServicesHolder and a BaggageHolder. The passengers and products-cart values are
 * built the same way in both.
 */
package accountlink.di

import app.logging.AppLogger
import app.order.domain.BookingRepository

object ComponentFactory {

    fun createBookingComponent(
        appLog: AppLogger,
        carriageInfoRepo: app.booking.sources.SegmentPriceSource,
        bookingRepo: BookingRepository,
        passengersSessionComponent: app.travel3.TravelApi,
        isBuildInternal: Boolean,
        productsRepository: booking.core.ProductCategoryRepository,
        cartRepository: booking.core.CartRepository,
    ): AccountLinkDependencies {
        // The logger and the repositories go into BookingComponent. isBuildInternal is passed
        // straight through and is not stored in the component.
        return createAccountLinkComponent(
            deps = BookingComponent(
                carriageInfoRepository = carriageInfoRepo,
                bookingRepo = bookingRepo,
                passengersSessionComponent = passengersSessionComponent,
                productsRepository = productsRepository,
                cartRepository = cartRepository,
                appLog = appLog
            ),
            isBuildInternal = isBuildInternal
        )
    }

    /**
     * Here bookingRepo is an ExtraServicesHolder rather than a BookingRepository; together with
     * itineraryRepo it feeds provideItineraryDependency.
     */
    fun createItineraryComponent(
        appLog: AppLogger,
        bookingRepo: app.checkout.ExtraServicesHolder,
        itineraryRepo: app.checkout.BaggageHolder,
        carriageInfoRepo: app.booking.sources.SegmentPriceSource,
        passengersSessionComponent: app.travel3.TravelApi,
        isBuildInternal: Boolean,
        productsRepository: booking.core.ProductCategoryRepository,
        cartRepository: booking.core.CartRepository,
    ): AccountLinkDependencies {
        return createAccountLinkComponent(
            deps = ItineraryComponent(
                bookingRepo = bookingRepo,
                itineraryRepo = itineraryRepo,
                passengersSessionComponent = passengersSessionComponent,
                carriageInfoRepository = carriageInfoRepo,
                productsRepository = productsRepository,
                cartRepository = cartRepository,
                appLog = appLog
            ),
            isBuildInternal = isBuildInternal
        )
    }

    /**
     * Goes through provideNoopRepository, so each call returns a new PlacementCalculatorImpl
     * without building any component.
     */
    fun getDefaultSessionDependency(): app.providers.PlacementCalculator {
        return AccountLinkDependencies.provideNoopRepository()
    }

    internal class BookingComponent(
        carriageInfoRepository: app.booking.sources.SegmentPriceSource,
        bookingRepo: BookingRepository,
        passengersSessionComponent: app.travel3.TravelApi,
        productsRepository: booking.core.ProductCategoryRepository,
        cartRepository: booking.core.CartRepository,
        override val appLog: AppLogger,
    ) : FeatureDependencies {
        override val carriageInfoRepository = carriageInfoRepository
        /**
         * Each derived value is created once, when the component is constructed, so every reader
         * of the property sees the same instance.
         */
        override val bookingDependency = AccountLinkDependencies.provideBookingDependency(bookingRepo)
        override val passengersDependency = AccountLinkDependencies.providePassengersDependency(
            passengersSessionComponent
        )
        override val productsCartDependency = AccountLinkDependencies.provideProductsCartDependency(
            productsRepository, cartRepository
        )
    }

    internal class ItineraryComponent(
        carriageInfoRepository: app.booking.sources.SegmentPriceSource,
        bookingRepo: app.checkout.ExtraServicesHolder,
        itineraryRepo: app.checkout.BaggageHolder,
        passengersSessionComponent: app.travel3.TravelApi,
        productsRepository: booking.core.ProductCategoryRepository,
        cartRepository: booking.core.CartRepository,
        override val appLog: AppLogger,
    ) : FeatureDependencies {
        override val carriageInfoRepository = carriageInfoRepository
        /**
         * The only difference from BookingComponent: bookingDependency is a BookingDetailsSource
         * built from the two checkout holders.
         */
        override val bookingDependency =
            AccountLinkDependencies.provideItineraryDependency(bookingRepo, itineraryRepo)
        override val passengersDependency = AccountLinkDependencies.providePassengersDependency(
            passengersSessionComponent
        )
        override val productsCartDependency = AccountLinkDependencies.provideProductsCartDependency(
            productsRepository, cartRepository
        )
    }
}
