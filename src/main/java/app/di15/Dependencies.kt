/*
 * Declares the collaborators, one read-only property each, that Injector.Factory.create and
 * Injector.createInjector take to build an Injector. It also declares a nested Provider, through
 * which a ParentComponent hands out one Dependencies instance. Several property names do not
 * describe the type they return, so go by each declared type when supplying an implementation.
 */
package app.di15

import app.navigation.AppNavigator
import app.locale.LocaleSettingSupplier
import app.locale.LocalizationSettingSupplier
import connectivity.ConnectivityMonitor
import analytics2.HotelSearchListener
import app.locale2.Connectivity
import app.locale2.Preferences
import account.AccountView
import vallatec.VallaTec
import util.ParentComponent
import account.api.AccountApi2
import suggest.GeoSuggests
import mainscreen.MainScreenAnalytics
import app.filters.DateFormatter
import app.hotel.link.DestinationResolver
import app.hotel.link.LinkFactory
import app.search.form2.SearchFormStore
import kotlinx.datetime.Clock
import environment.AppEnvironmentRepository

interface Dependencies {
    val account: AccountView
    val api2: LocaleSettingSupplier
    val bookingRouter: DateFormatter
    val clock: Clock
    val currencyConverter: LocalizationSettingSupplier
    val httpClient2: LinkFactory
    val localization2: MainScreenAnalytics
    val localization3: AccountApi2
    val networkClient3: Connectivity
    val notificationCenter: SearchFormStore
    val paymentGateway: GeoSuggests
    val provideLocationService: AppEnvironmentRepository
    val hotelSearchListener: HotelSearchListener
    val remoteConfig: AppNavigator
    val searchRepository: DestinationResolver
    val sessionStorage: VallaTec
    val analyticsEvents: ConnectivityMonitor
    val settings: Preferences

    /**
     * A ParentComponent that implements this exposes the Dependencies instance that
     * Injector.createInjector requires.
     */
    interface Provider : ParentComponent {
        val dependencies: Dependencies
    }
}
