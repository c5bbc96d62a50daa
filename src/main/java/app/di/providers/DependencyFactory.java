/*
 * Supplies a PdfRouter from WebViewModule.provideDialogActions, given the AppNavigator resolved
 * from the provider; nothing is cached between get() calls.
 */
package app.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.navigation.AppNavigator;
import pdf.download.PdfRouter;

public final class DependencyFactory implements Factory<PdfRouter> {
  private final Provider<AppNavigator> appNavigatorProvider;

  public DependencyFactory(Provider<AppNavigator> appNavigatorProvider) {
    this.appNavigatorProvider = appNavigatorProvider;
  }

  @Override
  public PdfRouter get() {
    return provideDependency(appNavigatorProvider.get());
  }

  /**
   * create only stores the provider.
   */
  public static DependencyFactory create(Provider<AppNavigator> appNavigatorProvider) {
    return new DependencyFactory(appNavigatorProvider);
  }

  public static PdfRouter provideDependency(AppNavigator appNavigator) {
    // A null router throws NullPointerException here rather than reaching the injection site.
    return Preconditions.checkNotNullFromProvides(WebViewModule.provideDialogActions(appNavigator));
  }
}
