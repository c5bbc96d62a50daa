/*
 * Supplies an AgreementRouter built by WebViewModule.provideRequestActions from the AppNavigator
 * the provider returns; each get() repeats the lookup and the build, keeping no instance.
 */
package app.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import agreement2.AgreementRouter;
import app.navigation.AppNavigator;
import javax.inject.Provider;

public final class ClientFactory implements Factory<AgreementRouter> {
  private final Provider<AppNavigator> appNavigatorProvider;

  public ClientFactory(Provider<AppNavigator> appNavigatorProvider) {
    this.appNavigatorProvider = appNavigatorProvider;
  }

  @Override
  public AgreementRouter get() {
    // The navigator is resolved before the module call, so a failing provider stops the build
    // before provideRequestActions runs.
    return provideAgreementRouter(appNavigatorProvider.get());
  }

  public static ClientFactory create(Provider<AppNavigator> appNavigatorProvider) {
    return new ClientFactory(appNavigatorProvider);
  }

  public static AgreementRouter provideAgreementRouter(AppNavigator appNavigator) {
    // A null result from provideRequestActions throws NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(WebViewModule.provideRequestActions(appNavigator));
  }
}
