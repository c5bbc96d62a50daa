package storage

import airline.api.AirlinesRepo
import analytics.Analytics
import app.search.pricesubs.BraraRiaInteractor
import currency.CurrencyTool
import environment.AppEnvironmentRepository
import subscriptions.api.FavouriteSearch
import util.ParentComponent

/**
 * What the storage-backed components (such as the widget's) take from the application graph.
 */
interface StorageDeps {

    fun getBuildInfo(): AppEnvironmentRepository

    fun getCurrency(): CurrencyTool

    fun getAirlines(): AirlinesRepo

    fun getErrorLogger(): Analytics

    /**
     * The price subscriptions of the user, the widget's data.
     */
    fun getBraraRiaInteractor(): BraraRiaInteractor

    /**
     * The id of the subscription that the widget shows.
     */
    fun getFavouriteSearch(): FavouriteSearch

    interface DependenciesProvider : ParentComponent {
        fun getSettings(): StorageDeps
    }
}
