/*
 * Supplies the first step's analytics policy to the dependency graph. It keeps five providers and
 * on each get() reads one value from each, then builds a new policy with them in constructor
 * order. The factory caches nothing, so any sharing between policies comes from how the providers
 * are scoped.
 */
package stepanalytics;

import app.analytics.events2.EventBus;
import app.checkout.BaggageHolder;
import app.checkout.ExtraServicesHolder;
import app.submit.errors.Step1AnalyticsPolicy;
import booking.app.BookingEventStore;
import dagger.internal.Factory;
import javax.inject.Provider;
import pricing.PaymentSummaryUseCase;

/**
 * Builds a new Step1AnalyticsPolicy on every get(), from the values its providers give at that call.
 */
public final class Step1AnalyticsPolicyFactory implements Factory<Step1AnalyticsPolicy> {
  private final Provider<ExtraServicesHolder> passengerHolderProvider;

  private final Provider<BaggageHolder> currencyHolderProvider;

  private final Provider<BookingEventStore> searchRepositoryProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<PaymentSummaryUseCase> paymentSummaryUseCaseProvider;

  /**
   * Only stores the providers; none is called until get(), so a provider that fails does so at the
   * first get().
   */
  public Step1AnalyticsPolicyFactory(Provider<ExtraServicesHolder> passengerHolderProvider, Provider<BaggageHolder> currencyHolderProvider, Provider<BookingEventStore> searchRepositoryProvider, Provider<EventBus> eventBusProvider, Provider<PaymentSummaryUseCase> paymentSummaryUseCaseProvider) {
    this.passengerHolderProvider = passengerHolderProvider;
    this.currencyHolderProvider = currencyHolderProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.paymentSummaryUseCaseProvider = paymentSummaryUseCaseProvider;
  }

  /**
   * Same as the constructor; each call returns a separate factory over the same providers.
   */
  public static Step1AnalyticsPolicyFactory create(Provider<ExtraServicesHolder> passengerHolderProvider, Provider<BaggageHolder> currencyHolderProvider, Provider<BookingEventStore> searchRepositoryProvider, Provider<EventBus> eventBusProvider, Provider<PaymentSummaryUseCase> paymentSummaryUseCaseProvider) {
    return new Step1AnalyticsPolicyFactory(passengerHolderProvider, currencyHolderProvider, searchRepositoryProvider, eventBusProvider, paymentSummaryUseCaseProvider);
  }

  /**
   * Builds from ready values without providers; get() goes through it as well.
   */
  public static Step1AnalyticsPolicy newInstance(ExtraServicesHolder passengerHolder, BaggageHolder currencyHolder, BookingEventStore searchRepository, EventBus eventBus, PaymentSummaryUseCase paymentSummaryUseCase) {
    return new Step1AnalyticsPolicy(passengerHolder, currencyHolder, searchRepository, eventBus, paymentSummaryUseCase);
  }

  @Override
  public Step1AnalyticsPolicy get() {
    // Arguments are evaluated left to right: the ExtraServicesHolder provider is asked first and
    // the PaymentSummaryUseCase provider last.
    return newInstance(passengerHolderProvider.get(), currencyHolderProvider.get(), searchRepositoryProvider.get(), eventBusProvider.get(), paymentSummaryUseCaseProvider.get());
  }
}
