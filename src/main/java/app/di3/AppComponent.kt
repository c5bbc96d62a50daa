/*
 * Exposes a set of view models from an object graph built around one AppDependencies instance. A
 * caller gets the Factory from factory(), passes its AppDependencies to create(), and only then
 * reads view models from the returned component. Which view model an accessor yields is decided by
 * its return type.
 */
package app.di3

import app.valnerel.FlightDelayInsuranceViewModel
import app.guarantee.Step2GuaranteeViewModel
import app.guarantee2.Step2ServicesViewModel as GuaranteeViewModel
import app.insurance.Step2InsurancesViewModel
import app.step2.ui.Step2ToolbarViewModel
import app.step2.ui.Step2ViewModel
import pelmetix.Step2PaymentDetailsViewModel
import booking.events.Step2NoticesViewModel as BookingEvents
import itinerary.banner.ItineraryBannerViewModel
import dagger.BindsInstance
import insurance.InsurancePacketsViewModel
import meal.MealViewModel
import mainflow.step2.bonus.Step2BonusViewModel
import galvero.Step2GalveRoViewModel
import promocode.viewmodel.PromoCodeViewModel
import zenretro.Step2ZenreTroViewModel as ZenreTroViewModel
import re0.Step2OffersViewModel as ReservationViewModel
import refund2.RefundViewModel
import valrizo.ValriZoViewModel

internal interface AppComponent {

    public fun provideRouter(): RefundViewModel

    public fun provideNetworkClient(): Step2GuaranteeViewModel

    public fun provideConfigStore(): Step2BonusViewModel

    public fun provideLogger(): MealViewModel

    public fun provideAnalytics(): Step2PaymentDetailsViewModel

    /**
     * BookingEvents is the import alias for booking.events.Step2NoticesViewModel.
     */
    public fun provideFeatureFlags(): BookingEvents

    public fun provideImageLoader(): ItineraryBannerViewModel

    public fun provideResourceProvider(): Step2GalveRoViewModel

    public fun provideSecureStorage(): ValriZoViewModel

    public fun provideSessionManager(): Step2ViewModel

    public fun provideTimeSource(): Step2ToolbarViewModel

    public fun provideTicketRepository(): PromoCodeViewModel

    public fun provideNavigationHost(): InsurancePacketsViewModel

    /**
     * ReservationViewModel aliases re0.Step2OffersViewModel, and the ZenreTroViewModel below
     * aliases zenretro.Step2ZenreTroViewModel.
     */
    public fun provideLocaleManager(): ReservationViewModel

    public fun provideEventBus(): ZenreTroViewModel

    public fun provideUserProfile(): FlightDelayInsuranceViewModel

    /**
     * GuaranteeViewModel aliases app.guarantee2.Step2ServicesViewModel, a different class from the
     * Step2GuaranteeViewModel returned by provideNetworkClient.
     */
    public fun provideBookingService(): GuaranteeViewModel

    public fun provideCurrencyFormatter(): Step2InsurancesViewModel

    public interface Factory {
        public fun create(@BindsInstance deps: AppDependencies): AppComponent
    }

    public companion object {
        /**
         * Returns DaggerAppComponent's factory, so callers never reference that class themselves.
         */
        public fun factory(): Factory = DaggerAppComponent.factory()
    }
}
