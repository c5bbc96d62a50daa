package app.di3

import app.checkout.CurrencyHolder
import app.checkout.ExtraServicesHolder
import app.checkout.FareHolder
import app.checkout.RecordIndexHolder
import app.logging.ExceptionLogger
import booking.core.CartRepository
import booking.core.ProductCategoryRepository
import currency.CurrencyTool
import payment.PaymentRepository
import util.ParentComponent
import railway.tariff.RailwayTariffResolver
import environment.AppEnvironmentRepository

/**
 * Dependencies for one record screen. RailwayTariffResolver and RecordIndexHolder are bound here
 * but not in FeatureDependencies.
 */
public interface RecordDependencies {

    public fun provideHttpClient(): CurrencyHolder

    public fun provideVaultClient(): RailwayTariffResolver

    public fun getCurrencyTool(): CurrencyTool

    public fun provideLocationService(): AppEnvironmentRepository

    public fun provideCryptoHelper(): PaymentRepository

    /**
     * RecordIndexHolder comes from the parent and is separate from the Int indices bound in
     * RecordComponent.Factory.
     */
    public fun provideSegmentIndex(): RecordIndexHolder

    public fun provideNetworkState(): ExceptionLogger

    public fun provideExecutorPool(): CartRepository

    public fun provideEventTracker(): ProductCategoryRepository

    public fun provideSettingsStore(): ExtraServicesHolder

    public fun provideStringResources(): FareHolder

    /**
     * Parent-side accessor for RecordDependencies.
     */
    public interface RecordDependenciesProvider : ParentComponent {
        public fun provideDependencies(): RecordDependencies
    }
}
