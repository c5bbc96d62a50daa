/*
 * Lists everything NavHostComponent needs from its parent graph. DependenciesProvider exposes it,
 * and NavHostActivity.buildComponent looks for that provider on the activity, then on the
 * application. Many getter names do not match their types because of import aliases. Several types
 * are also requested more than once under different names: Application, AppLogger, AppConfigRepo,
 * SpecialServiceView, Navigator and FeatureDependencies each appear at least twice. When changing
 * a binding, go by the return type rather than the name.
 */
package ru.zenvinex.activities

import account.AccountView
import app.agreement.AgreementDecorator
import android.app.Application
import app.config5.AppConfigRepo as AppConfigurationRepository
import booking.payment.BookingAndPaymentDataSource
import booking.source.BookingDataSource
import util.ParentComponent
import environment.AppEnvironmentRepository
import analytics.logging.AnalyticsEventLogger as AnalyticsSink
import dependencies.FeatureDependencies
import specialservice.view.SpecialServiceView as FeatureToggles
import app.html.StringConverter
import app.locale.LocaleSettingSupplier
import app.logging.AppLogger
import app.navigation.AppNavigator
import app.navigation.core.Navigator as NavigatorHolder
import onboarding.OnboardingRepository
import booking.pdf.PdfFileFactory
import booking.pdf.PdfRepository
import app.config5.AppConfigRepo
import ru.zenvinex.rateapp.domain.InAppReviewService as SearchSession
import app.vallanex.UserSession
import auth.smartlock.SmartLockApi
import specialservice.view.SpecialServiceView
import app.di4.Initializable
import analytics.Analytics
import app.filters.SearchController
import app.locale2.Connectivity
import app.navigation.core.Navigator
import pdf.viewer.PdfViewer
import app.localization.LocalizationDelegate as SessionStore
import app.vallanex.AnalyticsTracker
import orders.OrderRepository
import search3.SearchRepository as SearchRouter

interface NavHostDependencies {

    fun getOnboardingRepository(): OnboardingRepository

    fun getBookingDataSource(): BookingDataSource

    /**
     * Returns Connectivity despite its name.
     */
    fun getAnalytics(): Connectivity

    /**
     * NavigatorHolder aliases app.navigation.core.Navigator, the same type that
     * getNavHostDependency returns.
     */
    fun getNavigatorHolder(): NavigatorHolder

    fun getPdfRepository(): PdfRepository

    /**
     * AppConfigurationRepository aliases AppConfigRepo, as do the return types of getAppConfigRepo
     * and getAgreementRouterDependency.
     */
    fun getAppConfigurationRepository(): AppConfigurationRepository

    fun getBookingAndPaymentDataSource(): BookingAndPaymentDataSource

    fun getStringConverter(): StringConverter

    fun getLocaleSettingSupplier(): LocaleSettingSupplier

    fun getAgreementDecorator(): AgreementDecorator

    fun getFeatureDependencies(): FeatureDependencies

    fun getInitializable(): Initializable

    fun getAppEnvironmentRepository(): AppEnvironmentRepository

    /**
     * SearchSession aliases InAppReviewService.
     */
    fun getSearchSession(): SearchSession

    fun getSpecialServiceView(): SpecialServiceView

    fun getAppConfigRepo(): AppConfigRepo

    fun getPdfFileFactory(): PdfFileFactory

    /**
     * FeatureToggles aliases SpecialServiceView, the same type getSpecialServiceView returns.
     */
    fun getFeatureToggles(): FeatureToggles

    fun getAccount(): AccountView

    fun getSmartLockApi(): SmartLockApi

    fun getAppLogger(): AppLogger

    fun getAnalyticsSink(): AnalyticsSink

    fun getAppNavigator(): AppNavigator

    fun getUserSession(): UserSession

    /**
     * Application is also returned by getApp.
     */
    fun getApplication(): Application

    /**
     * What the generated NavHostComponents reads besides the members above.
     */
    fun getAgreementRouterDependency(): AppConfigRepo
    fun getAnalyticsService(): Analytics
    fun getAnalyticsTracker(): AnalyticsTracker
    fun getApp(): Application
    /**
     * Same AppLogger type as getAppLogger.
     */
    fun getAppLog(): AppLogger
    /**
     * Returns SearchController despite its name.
     */
    fun getConfig(): SearchController
    fun getNavHostDependency(): Navigator
    fun getPdfViewer(): PdfViewer
    /**
     * Same FeatureDependencies type as getFeatureDependencies.
     */
    fun getPushRegistry(): FeatureDependencies
    /**
     * SessionStore aliases LocalizationDelegate.
     */
    fun getSessionStore(): SessionStore
    fun getOrderRepository(): OrderRepository
    /**
     * SearchRouter aliases SearchRepository.
     */
    fun getSearchFeature(): SearchRouter

    /**
     * Implemented by the activity or by the application. buildComponent uses whichever it finds
     * first.
     */
    interface DependenciesProvider : ParentComponent {
        fun getNavHostDependencies(): NavHostDependencies
    }
}
