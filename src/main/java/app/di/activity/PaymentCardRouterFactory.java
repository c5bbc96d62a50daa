package app.di.activity;

import account.paymentcard.PaymentCardRouter;
import app.navigation.AppNavigator;
import dagger.internal.Preconditions;

/**
 * Provides the card list's router: a chosen card goes back as the request's result.
 */
public final class PaymentCardRouterFactory {
  private PaymentCardRouterFactory() {
  }

  public static PaymentCardRouter create(AppNavigator router) {
    return Preconditions.checkNotNullFromProvides(RouterCallbacks.createCardCallbacks(router));
  }
}
