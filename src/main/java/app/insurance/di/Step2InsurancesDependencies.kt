package app.insurance.di

import app.booking.services.ServicesAnalyticsTracker
import app.checkout.InsuranceHolder
import app.navigation3.OrderNavigator
import booking.app.BookingEventStore
import booking.source.BookingDataSource
import currency.CurrencyTool
import pdf.StandalonePdfRendererLauncher
import util.ParentComponent

/**
 * What the insurances sheet takes from the booking flow that hosts it.
 */
interface Step2InsurancesDependencies {

    /**
     * The host (a parent fragment, the activity or the application) that hands the dependencies
     * out; Step2InsurancesFragment looks for the nearest one.
     */
    interface Provider : ParentComponent {
        fun step2InsurancesDependencies(): Step2InsurancesDependencies
    }

    fun staticTextRepository(): BookingDataSource
    fun insurancesRepository(): InsuranceHolder
    fun bookingEventReceiver(): BookingEventStore
    fun standalonePdfRendererLauncher(): StandalonePdfRendererLauncher
    fun router(): OrderNavigator
    fun currencyTool(): CurrencyTool
    fun servicesAnalyticsTracker(): ServicesAnalyticsTracker
}
