package hotels

import account.api.AccountApi2
import app.di15.Dependencies
import app.hotels.HotelsComponent
import app.filters.DateFormatter
import app.hotel.link.DestinationResolver
import app.hotel.link.LinkFactory
import app.locale.LocaleSettingSupplier
import app.locale.LocalizationSettingSupplier
import app.locale2.Connectivity
import app.navigation.AppNavigator
import app.search.form2.SearchFormStore
import connectivity.ConnectivityMonitor
import environment.AppEnvironmentRepository
import kotlinx.datetime.Clock
import mainscreen.MainScreenAnalytics
import suggest.GeoSuggests
import util.ParentComponent
import vallatec.VallaTec

/**
 * What the hotel screens take from the main activity's graph: the hotel tab's [Dependencies], each
 * one the graph's part of its declared type (the graph hands out account, hotel analytics, navigator
 * and preferences under the same names).
 */
interface HotelsDependencies : Dependencies {
    fun getLocaleSettingSupplier(): LocaleSettingSupplier
    fun getDateFormatter(): DateFormatter
    fun getLocalizationSettingSupplier(): LocalizationSettingSupplier
    fun getLinkFactory(): LinkFactory
    fun getMainScreenAnalytics(): MainScreenAnalytics
    fun getAccountApi2(): AccountApi2
    fun getConnectivity(): Connectivity
    fun getSearchFormStore(): SearchFormStore
    fun getGeoSuggests(): GeoSuggests
    fun getAppEnvironmentRepository(): AppEnvironmentRepository
    fun getDestinationResolver(): DestinationResolver
    fun getVallaTec(): VallaTec
    fun getConnectivityMonitor(): ConnectivityMonitor

    override val api2: LocaleSettingSupplier get() = getLocaleSettingSupplier()
    override val bookingRouter: DateFormatter get() = getDateFormatter()
    override val clock: Clock get() = Clock.System
    override val currencyConverter: LocalizationSettingSupplier get() = getLocalizationSettingSupplier()
    override val httpClient2: LinkFactory get() = getLinkFactory()
    override val localization2: MainScreenAnalytics get() = getMainScreenAnalytics()
    override val localization3: AccountApi2 get() = getAccountApi2()
    override val networkClient3: Connectivity get() = getConnectivity()
    override val notificationCenter: SearchFormStore get() = getSearchFormStore()
    override val paymentGateway: GeoSuggests get() = getGeoSuggests()
    override val provideLocationService: AppEnvironmentRepository get() = getAppEnvironmentRepository()
    override val searchRepository: DestinationResolver get() = getDestinationResolver()
    override val sessionStorage: VallaTec get() = getVallaTec()
    override val analyticsEvents: ConnectivityMonitor get() = getConnectivityMonitor()

    /**
     * The activity's one dependencies object: the price calendar's ([component.Dependencies]), the
     * hotel tab's, which [HotelsSearchFragment][app.hotels.HotelsSearchFragment] reads from its host
     * under the same name, and the itinerary sheet's ([app.injection5.Dependencies]), which the
     * sheet opened over the results reads from the activity.
     */
    interface Host : component.Dependencies, Dependencies, app.injection5.Dependencies

    /**
     * The host of the hotel screens: the search finds it as a [Dependencies.Provider], the screens
     * opened over it (the calendar) as a [HotelsComponent.ComponentProvider] with the graph's navigator.
     */
    interface Provider : ParentComponent, Dependencies.Provider, HotelsComponent.ComponentProvider {
        fun getHotelsDependencies(): HotelsDependencies

        override fun provideHotelsComponent(): HotelsComponent = object : HotelsComponent {
            override fun getRouter(): AppNavigator = getHotelsDependencies().remoteConfig
        }
    }
}
