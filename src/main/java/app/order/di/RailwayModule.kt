/*
 * Builds the railway seat component in one call through ComponentFactory.createBookingComponent.
 * It hands over a carriage-info service that Retrofit creates for the current base URL, along with
 * the logger, the booking, product and cart repositories, the passenger session and the
 * internal-build flag. No state is kept, so each call returns a new component.
 */
package app.order.di

import accountlink.di.AccountLinkDependencies
import accountlink.di.ComponentFactory
import app.logging.AppLogger
import app.order.domain.BookingRepository
import app.travel3.TravelApi
import booking.core.CartRepository
import booking.core.ProductCategoryRepository
import environment.AppEnvironmentRepository
import hosts.BaseUrlProvider
import network.RetrofitFactory
import network.retrofit.createService

/**
 * The railway seat component of the open order: seat prices from the railway API at the base URL,
 * the order's booking, passengers and cart.
 */
class RailwayModule {

    /**
     * The base URL is read once, when the service is created, so a component built earlier keeps
     * the host it was given.
     */
    fun createRailwayComponent(
        logger: AppLogger,
        retrofitFactory: RetrofitFactory,
        baseUrlProvider: BaseUrlProvider,
        bookingRepository: BookingRepository,
        travelApi: TravelApi,
        appEnvironmentRepository: AppEnvironmentRepository,
        productCategoryRepository: ProductCategoryRepository,
        cartRepository: CartRepository,
    ): AccountLinkDependencies = ComponentFactory.createBookingComponent(
        appLog = logger,
        carriageInfoRepo = createService(retrofitFactory, baseUrlProvider.provideBaseUrl()),
        bookingRepo = bookingRepository,
        passengersSessionComponent = travelApi,
        isBuildInternal = appEnvironmentRepository.isBuildInternal,
        productsRepository = productCategoryRepository,
        cartRepository = cartRepository,
    )
}
