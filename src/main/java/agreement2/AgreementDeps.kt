/*
 * Lists what the agreement feature takes from its host, each as a read-only property, and
 * AgreementComponent reads them as its only dependency. DepsProvider is what a parent fragment,
 * activity or application implements so that AgreementFragment can reach an AgreementDeps
 * instance.
 */
package agreement2

import app.filters.SearchController
import app.html.StringConverter
import app.agreement.AgreementDecorator
import app.locale.LocaleSettingSupplier
import booking.source.BookingDataSource
import account.AccountView
import dependencies.FeatureDependencies
import booking.payment.BookingAndPaymentDataSource
import util.ParentComponent
import orders.OrderRepository
import environment.AppEnvironmentRepository
import search3.SearchRepository as SearchRouter

/**
 * Зависимости для модуля работы с соглашениями.
 */
@Suppress("TooManyFunctions")
interface AgreementDeps {

    val account: AccountView

    val fxFeature: BookingDataSource

    val sessionStore: BookingAndPaymentDataSource

    val navigator: StringConverter

    val priceFormatter: AgreementDecorator

    val orderRepository: OrderRepository

    val analytics: LocaleSettingSupplier

    val locationService: AppEnvironmentRepository

    /**
     * Typed with this package's AgreementRouter, which differs from agreement.AgreementRouter in
     * agreementRouter below.
     */
    val routerFactory: AgreementRouter

    val searchFeature: SearchRouter

    val analyticsTracker3: SearchController

    val pushRegistry: FeatureDependencies

    /** Closes the agreement text and opens the PDFs it links to. */
    val agreementRouter: agreement.AgreementRouter

    /**
     * AgreementFragment looks for this on parent fragments first, then on the activity, then on
     * the application.
     */
    interface DepsProvider : ParentComponent {

        val deps: AgreementDeps
    }
}
