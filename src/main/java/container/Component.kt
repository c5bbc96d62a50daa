/*
 * Declares the graph's entry points: each getter returns an object of its return type (an auth
 * flow or one of several view models), whatever its name suggests. Factory.create builds a
 * Component from a Deps.
 */
package container

import app.step1.Step1ViewModel
import booking.paymentsummary.PaymentSummaryViewModel
import contactdetails.ContactDetailsViewModel
import auth.AuthFlow
import itinerary.banner.ItineraryBannerViewModel
import mainflow.step1.fares.AviaFaresViewModel
import app.passengers.form.PassengersGroupViewModel
import ru.zenvinex.referral.ReferralCodeViewModel

/**
 * Компонент графа зависимостей; создаётся фабрикой [Factory] из [Deps].
 */
internal interface Component {

    fun getPayments(): AuthFlow

    fun getAnalytics(): ItineraryBannerViewModel

    fun getConfig(): AviaFaresViewModel

    fun getSession(): ReferralCodeViewModel

    fun getNavigator(): PaymentSummaryViewModel

    fun getHttpService(): PassengersGroupViewModel

    fun getUiState(): Step1ViewModel

    fun getStorage(): ContactDetailsViewModel

    interface Factory {
        fun create(
            /**
             * Поставщик зависимостей приложения.
             */
            deps: Deps,
        ): Component
    }

    companion object {
        /**
         * Set once, when the companion is initialized, so every read returns the same Factory that
         * ComponentFactoryHolder supplied.
         */
        val factory: Factory = ComponentFactoryHolder.factory()
    }
}
