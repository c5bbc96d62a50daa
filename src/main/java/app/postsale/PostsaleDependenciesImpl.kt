/*
 * Fills PostsaleDependencies straight from constructor arguments, with no logic of its own: each
 * overridden property returns the value it was built with.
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
import app.mainflow.PaymentDetailsProvider
import booking.pdf.PdfRepository
import app.seats3.SeatSelectionRouter
import dependencies.FeatureDependencies as StaticTextsComponent

/**
 * The parameter order differs from the interface's property order, so callers must follow this
 * order or pass by name. paymentDetailsTool and appEnvironmentRepository are private; the
 * repository is reached only through provideAppEnvironmentRepository.
 */
class PostsaleDependenciesImpl(
    override val staticTextsComponent: StaticTextsComponent,
    override val currencyTool: CurrencyTool,
    override val account: AccountView,
    override val analytics: Analytics,
    override val postsaleGalveRoExternalRouter: Router,
    override val postsaleBaggageExternalRouter: BaggageRouter,
    override val postsaleSeatSelectionExternalRouter: SeatSelectionRouter,
    override val appConfigurationRepo: AppConfigRepo,
    override val connectivityMonitor: Connectivity,
    private val paymentDetailsTool: PaymentDetailsProvider,
    override val pdfRepo: PdfRepository,
    override val retrofit: RetrofitFactory,
    override val baseUrlProvider: BaseUrlProvider,
    private val appEnvironmentRepository: AppEnvironmentRepository
) : PostsaleDependencies {

    /**
     * Returns the instance given at construction, the same one on every call.
     */
    override fun provideAppEnvironmentRepository(): AppEnvironmentRepository =
        appEnvironmentRepository
}
