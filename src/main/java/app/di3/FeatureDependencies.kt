/*
 * Declares what a host passes to FeatureComponent.Factory.create. That includes the currency,
 * fare, baggage, ticket-state and extra-service holders, the cart and product-category
 * repositories, and the payment, environment, currency-tool and logging bindings.
 * FeatureDependenciesProvider lets a ParentComponent return an implementation through
 * provideDependencies2.
 */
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
 * comes from providePaymentRepository, while AppDependencies names it provideCryptoHelper2.
 */
public interface FeatureDependencies {

    public fun provideCurrencyHolder(): CurrencyHolder

    public fun getCurrencyTool(): CurrencyTool

    public fun provideAppEnvironmentRepository(): AppEnvironmentRepository

    public fun providePaymentRepository(): PaymentRepository

    public fun provideExceptionLogger(): ExceptionLogger

    public fun provideCartRepository(): CartRepository

    public fun provideProductCategoryRepository(): ProductCategoryRepository

    public fun provideExtraServicesHolder(): ExtraServicesHolder

    public fun provideFareHolder(): FareHolder

    public fun provideBaggageHolder(): BaggageHolder

    public fun provideTicketStateHolder(): TicketStateHolder

    /**
     * A ParentComponent implementing this supplies the argument that
     * FeatureComponent.Factory.create needs.
     */
    public interface FeatureDependenciesProvider : ParentComponent {
        public fun provideDependencies2(): FeatureDependencies
    }
}
