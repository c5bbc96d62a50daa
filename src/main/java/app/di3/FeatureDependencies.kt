package app.di3

import app.checkout.BaggageHolder
import app.checkout.CurrencyHolder
import app.checkout.ExtraServicesHolder
import app.checkout.FareHolder
import app.checkout.TicketStateHolder
import app.logging.ExceptionLogger
import booking.core.CartRepository
import booking.core.ProductCategoryRepository
import currency.CurrencyTool
import payment.PaymentRepository
import util.ParentComponent
import environment.AppEnvironmentRepository

/**
 * A subset of the AppDependencies bindings with the same return types. Here PaymentRepository
 * comes from provideCryptoHelper, while AppDependencies names it provideCryptoHelper2.
 */
public interface FeatureDependencies {

    public fun provideHttpClient(): CurrencyHolder

    public fun getCurrencyTool(): CurrencyTool

    public fun provideLocationService(): AppEnvironmentRepository

    public fun provideCryptoHelper(): PaymentRepository

    public fun provideNetworkState(): ExceptionLogger

    public fun provideExecutorPool(): CartRepository

    public fun provideEventTracker(): ProductCategoryRepository

    public fun provideSettingsStore(): ExtraServicesHolder

    public fun provideStringResources(): FareHolder

    public fun provideRouteMap(): BaggageHolder

    public fun provideMessageQueue(): TicketStateHolder

    /**
     * Parent-side accessor. Its name differs from those of the other providers, so one class can
     * implement several.
     */
    public interface FeatureDependenciesProvider : ParentComponent {
        public fun provideDependencies2(): FeatureDependencies
    }
}
