/*
 * Dagger-style factory around a navigator provider: get() pulls an AppNavigator and passes it to
 * FlowModule.createInternetDialog, throwing if the resulting PdfRouter is null.
 */
package app.di.activity;

import app.navigation.AppNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import pdf.download.PdfRouter;

/**
 * Provides the PDF download's router: a missing connection opens the internet-required dialog.
 */
public final class PdfRouterFactory implements Factory<PdfRouter> {
  private final Provider<AppNavigator> routerProvider;

  public PdfRouterFactory(Provider<AppNavigator> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public PdfRouter get() {
    // Nothing is cached here, so every get() asks the provider for a navigator and makes a new
    // createInternetDialog call.
    return Preconditions.checkNotNullFromProvides(FlowModule.createInternetDialog(routerProvider.get()));
  }

  public static PdfRouterFactory create(Provider<AppNavigator> routerProvider) {
    return new PdfRouterFactory(routerProvider);
  }
}
