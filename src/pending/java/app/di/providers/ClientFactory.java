package app.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import agreement2.AgreementRouter;
import app.navigation.AppNavigator;

public final class ClientFactory implements Factory<AgreementRouter> {
  public static AgreementRouter provideAgreementRouter(AppNavigator appNavigator) {
    // A null result from provideDialogActions throws NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(WebViewModule.provideDialogActions(appNavigator));
  }
}
