/*
 * Holds the factory functions for the account link component. createAccountLinkComponent hands the
 * feature dependencies to the railway feature factory. The companion extensions build each source
 * that the components in ComponentFactory expose, and every provide function constructs a new
 * object on each call without keeping state.
 */
package accountlink.di

import app.booking.viewstate.TicketViewStateSource
import app.order.domain.BookingRepository
import app.di.component4.RailwayFeature as RUFeatures

// region external
fun createAccountLinkComponent(
    deps: FeatureDependencies,
    isBuildInternal: Boolean,
): AccountLinkDependencies {
    // The result comes entirely from RUFeatures.factory; both arguments are forwarded unchanged.
    return RUFeatures.factory.create(deps, isBuildInternal)
}

fun AccountLinkDependencies.Companion.provideBookingDependency(
    bookingRepo: BookingRepository,
): app.booking.sources.BookingSource = TicketViewStateSource(bookingRepo)

fun AccountLinkDependencies.Companion.provideNoopRepository(): app.providers.PlacementCalculator = app.providers.PlacementCalculatorImpl()
// endregion

// region internal
fun AccountLinkDependencies.Companion.provideItineraryDependency(
    bookingRepo: app.checkout.ExtraServicesHolder,
    itineraryRepo: app.checkout.BaggageHolder,
): app.booking.sources.BookingSource = app.booking.viewstate.BookingDetailsSource(
    bookingRepo = bookingRepo,
    itineraryRepository = itineraryRepo,
)

fun AccountLinkDependencies.Companion.providePassengersDependency(
    passengersSessionComponent: app.travel3.TravelApi,
): app.booking.sources.PassengerSource {
    return app.booking.viewstate.PassengerListSource(
        passengersSessionComponent = passengersSessionComponent
    )
}

/**
 * The products and cart repositories are combined into one CartSelection, which serves as the
 * ProductSource.
 */
fun AccountLinkDependencies.Companion.provideProductsCartDependency(
    productsRepository: booking.core.ProductCategoryRepository,
    cartRepository: booking.core.CartRepository,
): app.booking.sources.ProductSource = app.booking.viewstate.CartSelection(
    productsRepository = productsRepository,
    cartRepository = cartRepository,
)

// endregion
