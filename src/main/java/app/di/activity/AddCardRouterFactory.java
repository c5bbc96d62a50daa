package app.di.activity;

import account.paymentcard.AddCardRouter;
import app.navigation.AppNavigator;
import dagger.internal.Preconditions;

/**
 * Provides the add-card screen's router: results and dialogs through the app's navigator.
 */
public final class AddCardRouterFactory {
  private AddCardRouterFactory() {
  }

  public static AddCardRouter create(AppNavigator router) {
    return Preconditions.checkNotNullFromProvides(RouterCallbacks.createCallbacks(router));
  }
}
