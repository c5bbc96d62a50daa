/*
 * Declares the dependency graph for NavHostActivity, which is also its PdfViewerDeps and
 * AgreementDeps. create hands NavHostDependencies to the NavHostComponents builder. The
 * AgreementDeps properties forward to the graph's own getters, so their names do not match the
 * types they return.
 */
package ru.zenvinex.activities

import agreement2.AgreementDeps
import app.agreement.AgreementDecorator
import app.filters.SearchController
import app.html.StringConverter
import app.locale.LocaleSettingSupplier
import app.navigation.AppNavigator
import app.vallanex.AnalyticsTracker
import booking.payment.BookingAndPaymentDataSource
import booking.source.BookingDataSource
import environment.AppEnvironmentRepository
import pdfviewer.PdfViewerDeps

interface NavHostComponent : PdfViewerDeps, AgreementDeps {

    /**
     * Injection entry point, called from NavHostActivity.initDependencies.
     */
    fun inject(target: NavHostActivity)

    /**
     * Supplies the AppNavigator that onCreate passes to MainNavigator as its router.
     */
    fun getScreenDependencies(): AppNavigator

    /**
     * The graph serves the agreement screens by these getters; the agreement's members read them.
     */
    fun getBookingDataSource(): BookingDataSource
    fun getBookingAndPaymentDataSource(): BookingAndPaymentDataSource
    fun getStringConverter(): StringConverter
    fun getAgreementDecorator(): AgreementDecorator
    fun getAnalyticsTracker(): AnalyticsTracker
    fun getAppEnvironmentRepository(): AppEnvironmentRepository
    fun getSearchController(): SearchController

    /**
     * Each override is a getter and calls the graph on every read. Nothing is cached here.
     */
    override val fxFeature: BookingDataSource get() = getBookingDataSource()
    override val sessionStore: BookingAndPaymentDataSource get() = getBookingAndPaymentDataSource()
    override val navigator: StringConverter get() = getStringConverter()
    override val priceFormatter: AgreementDecorator get() = getAgreementDecorator()
    override val analytics: LocaleSettingSupplier get() = localeSettingSupplier
    override val locationService: AppEnvironmentRepository get() = getAppEnvironmentRepository()
    override val analyticsTracker3: SearchController get() = getSearchController()

    interface Builder {
        fun build(deps: NavHostDependencies): NavHostComponent
    }

    companion object {
        /**
         * The only factory used by NavHostActivity.buildComponent.
         */
        fun create(deps: NavHostDependencies): NavHostComponent {
            return NavHostComponents.builder().build(deps)
        }
    }
}
