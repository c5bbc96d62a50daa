package citizenship.di

import analytics.logging.AnalyticsEventLogger
import android.content.ContentResolver
import app.booking.orderdetails.OrderDependencies
import app.locale.LocaleSettingSupplier
import app.order.di.FilePickerRouterFactory
import app.order.di.FileStorageComponentFactory
import app.booking7.AuthTokenHolder
import app.tabs.di.Feature
import app.tabs.di.FeatureFactory
import dependencies.FeatureDependencies
import environment.AppEnvironmentRepository
import filestorage.FileStorageComponent
import order.analytics.RefundAnalyticsTracker
import screen.nav.FormSubmitCallbacks
import support.form.VelveZoListener
import upload.file.FilePickerRouter

/**
 * The request-support screen's dependencies on an order screen: the order's router takes the forms'
 * results, the order's analytics, locale, environment, host and HTTP client serve the forms, and the
 * uploads get their own picker router and storage.
 */
internal class OrderCitizenshipDependencies(
    order: OrderDependencies,
    analyticsSink: AnalyticsEventLogger,
    contentResolver: ContentResolver,
) : CitizenshipDependencies {

    override val formSubmitCallbacks: FormSubmitCallbacks = order.fragmentNavigator

    override val velveZoListener: VelveZoListener =
        RefundAnalyticsTracker(order.featureFlags, order.feedbackSender, analyticsSink)

    /**
     * The support-request feature on the order's file-attachments host, with the signed-in account's
     * auth token: its store files the forms.
     */
    override val feature: Feature by lazy {
        FeatureFactory.createFeature(order.linkHandler, order.timeProvider, fileStorageComponent, object : AuthTokenHolder {
            override fun getToken(): String? = order.account.token
            override fun getAuthToken(): String = order.account.token.orEmpty()
            override fun getRefreshToken(): String? = null
        })
    }

    override val localeSettingSupplier: LocaleSettingSupplier = order.analytics

    override val appEnvironmentRepository: AppEnvironmentRepository = order.appEnvironment

    override val uploaderRouter: FilePickerRouter = FilePickerRouterFactory.newInstance()

    override val featureDependencies: FeatureDependencies = order.pushRegistry

    override val fileStorageComponent: FileStorageComponent = FileStorageComponentFactory.newInstance(
        order.linkHandler, order.timeProvider, order.appEnvironment, contentResolver,
    )
}
