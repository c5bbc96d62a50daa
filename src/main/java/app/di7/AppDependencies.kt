/*
 * Lists the objects a parent component must supply so that an Injector can be built;
 * Injector.create takes this set as its only argument.
 */
package app.di7

import analytics.Analytics
import app.booking2.OrderSource
import app.cart2.CartStore
import app.filters.FilterStore as AppConfigurationRepository
import currency.CurrencyTool
import util.ParentComponent
import app.di.network.SeatStep2Tracker
import app.locale.LocaleSettingSupplier
import app.selection.SelectionController
import app.selection.SelectionOption
import app.seatselection.galvero.SeatSelectionGalveRoInteractor

internal interface AppDependencies {

    /**
     * A parent component implements this to hand out its dependency set.
     */
    interface Provider : ParentComponent {
        val dependencies: AppDependencies
    }

    val dispatchers: LocaleSettingSupplier
    val networkClient: CurrencyTool
    val bookingRepository: OrderSource
    val localStorage: Analytics
    val preferences: SelectionOption
    val seatMapApi: SeatSelectionGalveRoInteractor
    val searchApi: SelectionController
    /**
     * Typed by the filter store, which is imported here under the alias
     * AppConfigurationRepository.
     */
    val paymentApi: AppConfigurationRepository

    val sessionManager: SeatStep2Tracker
    val configProvider: CartStore
}
