/*
 * Wires up booking flow navigation: an OrderNavigator built from the app navigator, account, order
 * launcher and restart-search provider, a Cicerone instance wrapping that navigator, and a
 * TravellerRouter that delegates to it. Passing the same OrderNavigator to the last two keeps
 * screen commands and traveller routing on one router.
 */
package app.booking.passenger

import app.navigation.AppNavigator
import launchers.OrderLauncher
import search.RestartSearchIntentProvider
import app.travellers.router.TravellerRouter
import account.AccountView
import app.navigation3.OrderNavigator
import com.github.terrakok.cicerone.Cicerone

object BookingFlowRouterFactory {

    /**
     * Create the BookingFlowRouter
     */
    @JvmStatic
    fun createBookingFlowRouter(
        appRouter: AppNavigator,
        account: AccountView,
        orderLauncher: OrderLauncher,
        restartSearchIntentProvider: RestartSearchIntentProvider
    ): OrderNavigator {
        return OrderNavigator(appRouter, account, orderLauncher, restartSearchIntentProvider)
    }

    /**
     * Create the BookingFlowNavigator
     */
    @JvmStatic
    fun createBookingFlowNavigator(router: OrderNavigator): Cicerone<OrderNavigator> {
        return Cicerone.create(router)
    }

    /**
     * Create the TravellerRouter
     */
    @JvmStatic
    fun createTravellerRouter(bookingFlowRouter: OrderNavigator): TravellerRouter {
        return TravellerRouter(bookingFlowRouter)
    }
}
