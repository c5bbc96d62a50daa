package app.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import agreement.AgreementRouter;
import app.config5.AppConfigRepo;
import app.navigation.AppNavigator;

public final class ServiceFactory implements Factory<AgreementRouter> {
  public static AgreementRouter provideAgreementRouter(AppConfigRepo appConfigRepo,
      AppNavigator appNavigator) {
    // A null result from provideWebViewActions throws NullPointerException here rather than
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(WebViewModule.provideWebViewActions(appConfigRepo, appNavigator));
  }
}
