package app.injection5

import android.content.Context
import app.di.activity.AppComponent
import app.navigation6.WalletRepository
import ru.zenvinex.core.main.utils.DaggerUtils

/**
 * The itinerary's [Dependencies] from the application's graph, for the screens that host the
 * itinerary sheet (the main screen and the booking flow).
 */
class GraphDependencies(context: Context) : Dependencies {

    private val graph = DaggerUtils.getComponent<AppComponent.ComponentProvider>(context.applicationContext).getAppComponent()

    override val currencyTool = graph.getCurrencyTool()
    override fun provideAppEnvironmentRepository() = graph.getEnvironmentRepository()
    override val airlinesRepo = graph.getAirlinesRepo()
    override val searchController = graph.getConfig()
    override val paymentDeps = graph.getAnalyticsTracker()
    override val searchSessionRepository = graph.getSearchSessionRepository()
    override val stringResolver = graph.getAppConfigRepo()
    override val pricingDeps = WalletRepository(graph.getAppNavigator())
    override val featureDeps = graph.getSearchResultsAnalyticsTracker()
}
