/*
 * Supplies an agreement.AgreementRouter built by WebViewModule.provideWebViewActions from an
 * AppConfigRepo and an AppNavigator, both resolved from providers on each get(). Nothing is kept
 * between calls, and a null module result throws NullPointerException.
 */
package app.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import agreement.AgreementRouter;
import app.config5.AppConfigRepo;
import app.navigation.AppNavigator;
import javax.inject.Provider;

public final class ServiceFactory implements Factory<AgreementRouter> {
  private final Provider<AppConfigRepo> appConfigRepoProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  public ServiceFactory(Provider<AppConfigRepo> appConfigRepoProvider,
      Provider<AppNavigator> appNavigatorProvider) {
    this.appConfigRepoProvider = appConfigRepoProvider;
    this.appNavigatorProvider = appNavigatorProvider;
  }

  @Override
  public AgreementRouter get() {
    // The config repository is resolved before the navigator, matching the parameter order of
    // provideAgreementRouter.
    return provideAgreementRouter(appConfigRepoProvider.get(), appNavigatorProvider.get());
  }

  public static ServiceFactory create(Provider<AppConfigRepo> appConfigRepoProvider,
      Provider<AppNavigator> appNavigatorProvider) {
    return new ServiceFactory(appConfigRepoProvider, appNavigatorProvider);
  }

  /**
   * Callable directly with ready objects, bypassing the providers.
   */
  public static AgreementRouter provideAgreementRouter(AppConfigRepo appConfigRepo,
      AppNavigator appNavigator) {
    return Preconditions.checkNotNullFromProvides(WebViewModule.provideWebViewActions(appConfigRepo, appNavigator));
  }
}
