/*
 * Adapts the Application, the navigator, the order and config repositories and Retrofit into the
 * small interfaces that features call, mostly as anonymous objects or lambdas that forward one
 * call. Intent factories capture only the Application, so they hold no activity. No state is
 * shared beyond captured arguments, and the factories need no call order.
 */
package app.di

import android.app.Application
import android.content.Intent
import api.version.ApiVersion
import api.version.ApiVersionProvider
import backnavigation.BackNavigator
import hosts.BaseUrlProvider
import booking.payment.BookingAndPaymentDataSource
import app.config5.AppConfigRepo
import launchers.ActualOrdersSource
import launchers.BrowserLauncher
import webview.StandAloneWebViewLauncher
import launchers.OrderLauncher
import launchers.RestartSearchLauncher
import launchers.SbpDeeplinkHandler
import pdf.StandalonePdfRendererLauncher
import app.locale.LocalizationSettingSupplier
import network.RetrofitFactory
import orders.OrderRepository
import app.mainflow.LocalizationRepositoryFactory
import booking.pdf.PdfData
import io.reactivex.rxjava3.core.Single
import app.navigation.AppNavigator
import ru.zenvinex.activities.NavHostActivity
import ru.zenvinex.core.main.model.OrderCategory
import ru.zenvinex.main.MainActivity
import ru.zenvinex.mainflow.MainFlowDestination
import ru.zenvinex.mainflow.common.view.OrderActivity
import ru.zenvinex.mainflow.common.view.ScreenParams
import ru.zenvinex.tools.browser.BrowserActivity
import push.deeplink.SbpBookingTokenStorage

/**
 * Flow and feature-specific provider factory functions.
 */
internal object FlowProviders {

    /**
     * Forwards its three arguments by name to LocalizationRepositoryFactory, which builds the
     * returned booking and payment data source.
     */
    @JvmStatic
    fun createBookingService(
        retrofit: RetrofitFactory,
        getLocalizationStateUseCase: LocalizationSettingSupplier,
        baseUrlProvider: BaseUrlProvider
    ): BookingAndPaymentDataSource {
        return LocalizationRepositoryFactory.createRepository(
            retrofit = retrofit,
            baseUrlProvider = baseUrlProvider,
            getLocalizationStateUseCase = getLocalizationStateUseCase
        )
    }

    @JvmStatic
    fun createActualOrdersSource(orderRepo: OrderRepository): ActualOrdersSource {
        return object : ActualOrdersSource {
            /**
             * Emits true only for OrderCategory.ACTUAL and false for any other category; an error
             * from getCategory reaches the subscriber unchanged, since map does not catch it.
             */
            override fun isActual(token: String): Single<Boolean> =
                orderRepo
                    .getCategory(token)
                    .map { it == OrderCategory.ACTUAL }
        }
    }

    /**
     * Every back request becomes popBackStack on the captured navigator.
     */
    @JvmStatic
    fun createBackNavigator(
        appRouter: AppNavigator
    ): BackNavigator = BackNavigator { appRouter.popBackStack() }

    @JvmStatic
    fun createSbpDeeplinkHandler(
        sbpDeeplinkStore: SbpBookingTokenStorage
    ): SbpDeeplinkHandler = object : SbpDeeplinkHandler {
        override fun onDeeplink(deeplink: String) {
            // The deeplink is stored as given, replacing any earlier token.
            sbpDeeplinkStore.bookingTokenForSbp = deeplink
        }
    }

    @JvmStatic
    fun createOrderIntentFactory(
        application: Application
    ): OrderLauncher = object : OrderLauncher {
        override fun createIntent(
            token: String,
            oblavoReason: MainFlowDestination.BookingDestination.DeeplinkInfo.OblavoReason?,
            deeplinkSource: MainFlowDestination.BookingDestination.DeeplinkInfo.DeeplinkSource?,
            fromSource: MainFlowDestination.BookingDestination.FromSource?
        ): Intent {
            // The three nullable values reach ScreenParams unchanged, null included.
            return OrderActivity.createIntent(
                application,
                ScreenParams.TokenScreenParams(
                    token = token,
                    oblavoReason = oblavoReason,
                    deeplinkSource = deeplinkSource,
                    fromSource = fromSource
                )
            )
        }
    }

    @JvmStatic
    fun createApiVersionProvider(
        appConfigurationRepo: AppConfigRepo
    ): ApiVersionProvider = object : ApiVersionProvider {
        override fun getApiVersion(): ApiVersion {
            // The config is read on every call, so a new apiVersion applies at once. Case is
            // ignored: "V2" lowercases to "v2" and maps to V2, while "v3" falls to DEFAULT.
            val config = appConfigurationRepo.getCurrentConfig()
            return when (config.apiVersion.lowercase()) {
                "v1" -> ApiVersion.V1
                "v2" -> ApiVersion.V2
                else -> ApiVersion.DEFAULT
            }
        }
    }

    @JvmStatic
    fun createBrowserIntentFactory(
        application: Application
    ): BrowserLauncher = BrowserLauncher { url ->
        BrowserActivity.createIntent(application, url)
    }

    @JvmStatic
    fun createNavHostIntentFactory(
        application: Application
    ): StandAloneWebViewLauncher = object : StandAloneWebViewLauncher {
        override fun createIntent(action: Int, data: Any?): Intent {
            // action and data pass through untouched; NavHostActivity gives them meaning.
            return NavHostActivity.createAgreementIntentWithData(application, action, data)
        }
    }

    /**
     * The url becomes PdfData's fileUrl before the PDF intent is built.
     */
    @JvmStatic
    fun createNavIntentFactory(
        application: Application
    ): StandalonePdfRendererLauncher = StandalonePdfRendererLauncher { fileUrl ->
        NavHostActivity.createPdfIntent(application, PdfData(fileUrl = fileUrl))
    }

    @JvmStatic
    fun createRestartSearchFactory(): RestartSearchLauncher =
        RestartSearchLauncher { context, query, options ->
            Intent(context, MainActivity::class.java).apply {
                // With SINGLE_TOP, CLEAR_TOP finishes activities above an existing MainActivity in
                // the task and hands this intent to that instance via onNewIntent rather than
                // recreating it.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                // Whatever reads this intent must use the same action string and the "query" and
                // "options" keys.
                action = "kupi.intent.action.restart_search"
                putExtra("query", query)
                putExtra("options", options)
            }
        }
}
