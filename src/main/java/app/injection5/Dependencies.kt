/*
 * Declares the objects a parent component must expose for the Dagger injector built on it. Also
 * declares a holder interface through which a ParentComponent hands over one such set.
 */
package app.injection5

import airline.api.AirlinesRepo
import app.config5.AppConfigRepo
import app.filters.SearchController
import app.filters.SearchSessionRepository
import app.vallanex.AnalyticsTracker
import currency.CurrencyTool
import util.ParentComponent
import features.FeatureDeps
import pricing.PricingDeps
import environment.AppEnvironmentRepository

interface Dependencies {

    val currencyTool: CurrencyTool
    fun provideAppEnvironmentRepository(): AppEnvironmentRepository
    val airlinesRepo: AirlinesRepo

    val searchController: SearchController
    val paymentDeps: AnalyticsTracker
    val searchSessionRepository: SearchSessionRepository
    val stringResolver: AppConfigRepo
    val pricingDeps: PricingDeps
    val featureDeps: FeatureDeps

    interface DependenciesHolder : ParentComponent {
        val dependencies: Dependencies
    }
}
