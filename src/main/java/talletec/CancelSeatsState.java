/*
 * Builds the card-input feature from one TalleTecDependencies and a chosen card. factory() returns
 * a Factory whose create() checks deps and wraps both values in a feature. Each getComponent()
 * call on that feature builds a new CreditCardPresenter, wired from getters on deps and a freshly
 * built PaymentSummaryUseCase. Nothing is cached between calls.
 */
package talletec;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import payment.card.BankCardJson;
import payment.card2.CreditCardPresenter;
import pricing.PaymentSummaryUseCase;

/**
 * TalleTecFeature in the form Dagger generates, under the name its companion calls: the card input
 * presenter from the host's TalleTecDependencies and the card chosen, if any.
 */
@DaggerGenerated
public final class CancelSeatsState {
  /**
   * Private and never called here, so the class has no instances and is used only through
   * factory().
   */
  private CancelSeatsState() {
  }

  /**
   * Each call returns a new Factory, which holds no state.
   */
  public static TalleTecFeature.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements TalleTecFeature.Factory {
    @Override
    public TalleTecFeature create(TalleTecDependencies deps, BankCardJson selectedBankCard) {
      // A null deps fails here with a NullPointerException, before anything is built;
      // selectedBankCard is not checked and may be null.
      Preconditions.checkNotNull(deps);
      return new TalleTecFeatureImpl(deps, selectedBankCard);
    }
  }

  /**
   * Holds only the two create() arguments, so every dependency is fetched from deps again on each
   * getComponent() call.
   */
  private static final class TalleTecFeatureImpl implements TalleTecFeature {
    private final TalleTecDependencies deps;

    private final BankCardJson selectedBankCard;

    private TalleTecFeatureImpl(TalleTecDependencies deps, BankCardJson selectedBankCard) {
      this.deps = deps;
      this.selectedBankCard = selectedBankCard;
    }

    /**
     * Builds a new use case on each call from twelve deps getters. Each result passes
     * checkNotNullFromComponent, which throws if the host's getter returns null.
     */
    private PaymentSummaryUseCase paymentSummaryUseCase() {
      return new PaymentSummaryUseCase(
          Preconditions.checkNotNullFromComponent(deps.provideBookingApi()),
          Preconditions.checkNotNullFromComponent(deps.provideExtraServicesHolder()),
          Preconditions.checkNotNullFromComponent(deps.provideTicketStateHolder()),
          Preconditions.checkNotNullFromComponent(deps.provideCartRepository()),
          Preconditions.checkNotNullFromComponent(deps.provideRetryPolicy()),
          Preconditions.checkNotNullFromComponent(deps.provideOrderService()),
          Preconditions.checkNotNullFromComponent(deps.provideFareHolder()),
          Preconditions.checkNotNullFromComponent(deps.providePaymentRepository()),
          Preconditions.checkNotNullFromComponent(deps.getInsuranceHolder()),
          Preconditions.checkNotNullFromComponent(deps.provideRemoteConfig()),
          Preconditions.checkNotNullFromComponent(deps.provideSyncScheduler()),
          Preconditions.checkNotNullFromComponent(deps.getBookingRequestTracker()));
    }

    /**
     * The presenter and its use case both take providePaymentRepository,
     * provideExtraServicesHolder, provideSyncScheduler and provideRetryPolicy; whether both get
     * one instance depends on what deps returns. The argument order must follow the
     * CreditCardPresenter constructor, with the chosen card passed unchecked as the eleventh
     * argument.
     */
    @Override
    public CreditCardPresenter getComponent() {
      return new CreditCardPresenter(
          Preconditions.checkNotNullFromComponent(deps.provideAppConfigRepo()),
          Preconditions.checkNotNullFromComponent(deps.providePaymentRepository()),
          Preconditions.checkNotNullFromComponent(deps.getAccount()),
          Preconditions.checkNotNullFromComponent(deps.getCurrencyTool()),
          Preconditions.checkNotNullFromComponent(deps.getTrackingService()),
          paymentSummaryUseCase(),
          Preconditions.checkNotNullFromComponent(deps.getAccountApi()),
          Preconditions.checkNotNullFromComponent(deps.getNetworkInfo()),
          Preconditions.checkNotNullFromComponent(deps.provideTransactionLog()),
          Preconditions.checkNotNullFromComponent(deps.provideNotificationCenter()),
          selectedBankCard,
          Preconditions.checkNotNullFromComponent(deps.provideAdTracker()),
          Preconditions.checkNotNullFromComponent(deps.provideBaggageHolder()),
          Preconditions.checkNotNullFromComponent(deps.provideExtraServicesHolder()),
          Preconditions.checkNotNullFromComponent(deps.provideCurrencyHolder()),
          Preconditions.checkNotNullFromComponent(deps.provideSyncScheduler()),
          Preconditions.checkNotNullFromComponent(deps.provideRetryPolicy()),
          Preconditions.checkNotNullFromComponent(deps.provideExceptionLogger()));
    }
  }
}
