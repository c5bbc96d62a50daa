/*
 * Lists what the postsale feature needs from outside: a flights.onlinereg Router, baggage and seat
 * selection routers, static texts, app config, connectivity, currency, a Retrofit factory with a
 * base URL provider, analytics, PDFs and account data. Only the environment repository is reached
 * through a function rather than a property. PostsaleDependenciesImpl fills all of them from
 * constructor arguments.
 */
package app.postsale

import account.AccountView
import analytics.Analytics
import network.RetrofitFactory
import app.config5.AppConfigRepo
import ancillary.baggage.BaggageRouter
import app.locale2.Connectivity
import currency.CurrencyTool
import environment.AppEnvironmentRepository
import hosts.BaseUrlProvider
import flights.onlinereg.Router
import booking.pdf.PdfRepository
import app.seats3.SeatSelectionRouter
import dependencies.FeatureDependencies as StaticTextsComponent

interface PostsaleDependencies {

    val postsaleGalveRoExternalRouter: Router

    val postsaleBaggageExternalRouter: BaggageRouter

    val staticTextsComponent: StaticTextsComponent

    val appConfigurationRepo: AppConfigRepo

    val connectivityMonitor: Connectivity

    val currencyTool: CurrencyTool

    val retrofit: RetrofitFactory

    val analytics: Analytics

    val postsaleSeatSelectionExternalRouter: SeatSelectionRouter

    fun provideAppEnvironmentRepository(): AppEnvironmentRepository

    val baseUrlProvider: BaseUrlProvider

    val pdfRepo: PdfRepository

    val account: AccountView
}
