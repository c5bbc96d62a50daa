/*
 * Lists the objects the seat-selection injector takes from its host: a tariff resolver, base URL
 * provider, placement calculator, CategoryItem, segment type map, account-link dependencies,
 * passenger seat listener and currency tool.
 */
package app.seatselection.di

import accountlink.di.AccountLinkDependencies
import app.carriage.SegmentTypeMap
import app.providers.PlacementCalculator
import railway.tariff.RailwayTariffResolver
import seatselection2.PassengerSeatListener
import currency.CurrencyTool
import hosts.BaseUrlProvider
import util.ParentComponent

interface SeatSelectionDeps {
    fun provideVaultClient(): RailwayTariffResolver

    fun provideNavigation(): BaseUrlProvider

    fun provideLogger(): PlacementCalculator

    fun provideSeatRepository(): CategoryItem

    fun provideDispatchers(): SegmentTypeMap

    fun provideOrderService(): AccountLinkDependencies

    fun provideProductGateway(): PassengerSeatListener

    fun getCurrencyTool(): CurrencyTool

    /**
     * A ParentComponent that exposes a single SeatSelectionDeps instance through deps.
     */
    interface SeatSelectionDepsProvider : ParentComponent {
        val deps: SeatSelectionDeps
    }
}
