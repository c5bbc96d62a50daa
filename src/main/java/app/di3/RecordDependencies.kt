/*
 * Declares what a host passes to RecordComponent.Factory.create. Compared with
 * FeatureDependencies, it adds a RailwayTariffResolver and a RecordIndexHolder, neither of which
 * AppDependencies exposes, and it leaves out BaggageHolder and TicketStateHolder.
 * RecordDependenciesProvider lets a ParentComponent return an implementation through
 * provideDependencies.
 */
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

public interface RecordDependencies {

    public fun provideCurrencyHolder(): CurrencyHolder

    public fun provideVaultClient(): RailwayTariffResolver

    public fun getCurrencyTool(): CurrencyTool

    public fun provideAppEnvironmentRepository(): AppEnvironmentRepository

    public fun providePaymentRepository(): PaymentRepository

    /**
     * RecordIndexHolder is an object binding, separate from the two qualified Int indices that
     * RecordComponent's factory binds directly.
     */
    public fun provideSegmentIndex(): RecordIndexHolder

    public fun provideExceptionLogger(): ExceptionLogger

    public fun provideCartRepository(): CartRepository

    public fun provideProductCategoryRepository(): ProductCategoryRepository

    public fun provideExtraServicesHolder(): ExtraServicesHolder

    public fun provideFareHolder(): FareHolder

    public interface RecordDependenciesProvider : ParentComponent {
        public fun provideDependencies(): RecordDependencies
    }
}
