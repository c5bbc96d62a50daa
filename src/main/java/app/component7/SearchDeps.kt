/*
 * Declares every dependency the component7 search screen takes from its host. SearchScreen.create
 * receives an instance of this interface, and a host component that implements DepsProvider hands
 * one over through getSearchDeps. Each getter returns one collaborator; the interface keeps no
 * state and needs no call order.
 */
package app.component7

import analytics.Analytics
import app.config5.AppConfigRepo
import hosts.BaseUrlProvider
import booking.source.BookingDataSource
import booking.core.CartRepository
import booking.core.CartSource
import booking.core.ProductCategoryRepository
import currency.CurrencyTool
import app.locale.LocaleSettingSupplier
import app.logging.AppLogger
import app.filters.FilterStore
import app.navigation.core.Navigator
import network.RetrofitFactory
import app.booking2.OrderSource
import util.ParentComponent
import app.seats.SeatsSelectionCallbacks
import app.seats.SeatsSelectionRouter
import app.selection.SelectionOption
import baseurl.BaseUrlConfigProvider
import payment.PaymentRepository

interface SearchDeps {

  fun getBookingDataSource(): BookingDataSource

  /**
   * Returns the same type as getLog, so the type alone cannot tell which logger a caller wants;
   * pick by the getter's name.
   */
  fun getEventLogger(): AppLogger

  fun getCartRepository(): CartRepository

  fun getFilterStore(): FilterStore

  fun getResultCallback(): ResultCallback

  fun getLocaleSettingSupplier(): LocaleSettingSupplier

  fun getCurrencyTool(): CurrencyTool

  fun getBaseUrlProvider(): BaseUrlProvider

  fun getAppConfigRepo(): AppConfigRepo

  fun getOrderSource(): OrderSource

  fun getAnalytics(): Analytics

  fun getSelectionOption(): SelectionOption

  fun getRetrofitFactory(): RetrofitFactory

  fun getBaseUrlConfigProvider(): BaseUrlConfigProvider

  fun getSeatsSelectionRouter(): SeatsSelectionRouter

  fun getCartSource(): CartSource

  fun getSeatsSelectionCallbacks(): SeatsSelectionCallbacks

  /**
   * Has the same return type as getBaseUrlProvider, so the two are told apart only by which getter
   * is called.
   */
  fun getAlternateBaseUrlProvider(): BaseUrlProvider

  fun getProductCategoryRepository(): ProductCategoryRepository

  fun getLog(): AppLogger

  fun getNavigator(): Navigator

  fun getPaymentRepository(): PaymentRepository

  interface DepsProvider : ParentComponent {
      fun getSearchDeps(): SearchDeps
  }

}
