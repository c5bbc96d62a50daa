/*
 * Supplies the passenger step's event sender to the dependency graph. The factory keeps six
 * providers and, on each get(), asks every one for a value and passes them in constructor order to
 * a new sender. Nothing is cached here, so whether two senders share a value depends on how each
 * provider is scoped.
 */
package stepanalytics;

import app.analytics.events2.EventBus;
import app.checkout.BaggageHolder;
import app.checkout.ExtraServicesHolder;
import app.checkout.TicketStateHolder;
import app.submit.errors.PassengerStepEventSender;
import contactdetails.TextPair;
import dagger.internal.Factory;
import javax.inject.Provider;
import pricing.PaymentSummaryUseCase;

/**
 * Builds a new PassengerStepEventSender on every get(), from the values its providers give at that call.
 */
public final class PassengerStepEventSenderFactory implements Factory<PassengerStepEventSender> {
  private final Provider<TextPair> textPairProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<BaggageHolder> currencyHolderProvider;

  private final Provider<ExtraServicesHolder> passengerHolderProvider;

  private final Provider<PaymentSummaryUseCase> paymentSummaryUseCaseProvider;

  private final Provider<TicketStateHolder> fareHolderProvider;

  /**
   * Only stores the providers; none is called until get(), so a provider that fails does so at the
   * first get() rather than here.
   */
  public PassengerStepEventSenderFactory(Provider<TextPair> textPairProvider, Provider<EventBus> eventBusProvider, Provider<BaggageHolder> currencyHolderProvider, Provider<ExtraServicesHolder> passengerHolderProvider, Provider<PaymentSummaryUseCase> paymentSummaryUseCaseProvider, Provider<TicketStateHolder> fareHolderProvider) {
    this.textPairProvider = textPairProvider;
    this.eventBusProvider = eventBusProvider;
    this.currencyHolderProvider = currencyHolderProvider;
    this.passengerHolderProvider = passengerHolderProvider;
    this.paymentSummaryUseCaseProvider = paymentSummaryUseCaseProvider;
    this.fareHolderProvider = fareHolderProvider;
  }

  public static PassengerStepEventSenderFactory create(Provider<TextPair> textPairProvider, Provider<EventBus> eventBusProvider, Provider<BaggageHolder> currencyHolderProvider, Provider<ExtraServicesHolder> passengerHolderProvider, Provider<PaymentSummaryUseCase> paymentSummaryUseCaseProvider, Provider<TicketStateHolder> fareHolderProvider) {
    return new PassengerStepEventSenderFactory(textPairProvider, eventBusProvider, currencyHolderProvider, passengerHolderProvider, paymentSummaryUseCaseProvider, fareHolderProvider);
  }

  /**
   * Builds from ready values without providers; get() goes through it too, so both paths construct
   * the sender alike.
   */
  public static PassengerStepEventSender newInstance(TextPair textPair, EventBus eventBus, BaggageHolder currencyHolder, ExtraServicesHolder passengerHolder, PaymentSummaryUseCase paymentSummaryUseCase, TicketStateHolder fareHolder) {
    return new PassengerStepEventSender(textPair, eventBus, currencyHolder, passengerHolder, paymentSummaryUseCase, fareHolder);
  }

  @Override
  public PassengerStepEventSender get() {
    // Java evaluates arguments left to right, so the providers are called in the listed order:
    // text pair first, ticket state holder last.
    return newInstance(textPairProvider.get(), eventBusProvider.get(), currencyHolderProvider.get(), passengerHolderProvider.get(), paymentSummaryUseCaseProvider.get(), fareHolderProvider.get());
  }
}
