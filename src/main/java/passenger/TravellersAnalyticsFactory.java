/*
 * Builds TravellersAnalytics by handing six dependencies to
 * PassengerStep1Factory.INSTANCE.createTravellersAnalytics. The constructor and create only store
 * the providers. get() asks each provider once and passes the values to newInstance. No instance
 * is cached here, so each get() returns whatever that creator gives for the current provider
 * values. Callers that already hold the values can call newInstance directly and skip the
 * providers.
 */
package passenger;

import account.AccountView;
import app.analytics.events2.EventBus;
import app.booking.passenger.PassengerStep1Factory;
import app.checkout.BaggageHolder;
import app.checkout.ExtraServicesHolder;
import app.passengers.analytics.TravellersAnalytics;
import contactdetails.TextPair;
import dagger.internal.Factory;
import javax.inject.Provider;
import pricing.PaymentSummaryUseCase;

/**
 * Builds the booking flow's travellers analytics (PassengerStep1Factory.createTravellersAnalytics)
 * on every get(), from the values its providers give at that call; the component scopes it.
 */
public final class TravellersAnalyticsFactory implements Factory<TravellersAnalytics> {
  /**
   * The six provider fields are kept as given and read only in get(). None is checked for null
   * here, so a null provider fails at the first get(), not at construction.
   */
  private final Provider<EventBus> analyticsEventBrokerProvider;

  private final Provider<TextPair> contactDetailsInputStoreProvider;

  private final Provider<PaymentSummaryUseCase> getPaymentSummaryUseCaseProvider;

  private final Provider<BaggageHolder> itineraryRepositoryProvider;

  private final Provider<ExtraServicesHolder> bookingRepositoryProvider;

  private final Provider<AccountView> accountProvider;

  public TravellersAnalyticsFactory(Provider<EventBus> analyticsEventBrokerProvider, Provider<TextPair> contactDetailsInputStoreProvider, Provider<PaymentSummaryUseCase> getPaymentSummaryUseCaseProvider, Provider<BaggageHolder> itineraryRepositoryProvider, Provider<ExtraServicesHolder> bookingRepositoryProvider, Provider<AccountView> accountProvider) {
    this.analyticsEventBrokerProvider = analyticsEventBrokerProvider;
    this.contactDetailsInputStoreProvider = contactDetailsInputStoreProvider;
    this.getPaymentSummaryUseCaseProvider = getPaymentSummaryUseCaseProvider;
    this.itineraryRepositoryProvider = itineraryRepositoryProvider;
    this.bookingRepositoryProvider = bookingRepositoryProvider;
    this.accountProvider = accountProvider;
  }

  /**
   * Static entry point that does exactly what the constructor does, with the same parameter order.
   */
  public static TravellersAnalyticsFactory create(Provider<EventBus> analyticsEventBrokerProvider, Provider<TextPair> contactDetailsInputStoreProvider, Provider<PaymentSummaryUseCase> getPaymentSummaryUseCaseProvider, Provider<BaggageHolder> itineraryRepositoryProvider, Provider<ExtraServicesHolder> bookingRepositoryProvider, Provider<AccountView> accountProvider) {
    return new TravellersAnalyticsFactory(analyticsEventBrokerProvider, contactDetailsInputStoreProvider, getPaymentSummaryUseCaseProvider, itineraryRepositoryProvider, bookingRepositoryProvider, accountProvider);
  }

  /**
   * Passes its arguments through unchanged and in the same order to the shared
   * PassengerStep1Factory singleton, so any rule on them is enforced there.
   */
  public static TravellersAnalytics newInstance(EventBus analyticsEventBroker, TextPair contactDetailsInputStore, PaymentSummaryUseCase getPaymentSummaryUseCase, BaggageHolder itineraryRepository, ExtraServicesHolder bookingRepository, AccountView account) {
    return PassengerStep1Factory.INSTANCE.createTravellersAnalytics(analyticsEventBroker, contactDetailsInputStore, getPaymentSummaryUseCase, itineraryRepository, bookingRepository, account);
  }

  @Override
  public TravellersAnalytics get() {
    // Java evaluates arguments left to right, so the providers are asked in declaration order,
    // event bus first and account last. A provider that throws stops the later ones from being
    // called.
    return newInstance(analyticsEventBrokerProvider.get(), contactDetailsInputStoreProvider.get(), getPaymentSummaryUseCaseProvider.get(), itineraryRepositoryProvider.get(), bookingRepositoryProvider.get(), accountProvider.get());
  }
}
