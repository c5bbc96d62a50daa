/*
 * Produces an ExternalNavigator for Dagger from a ComponentActivity and a MainFlowRouter, both
 * taken from providers when get runs. newInstance hands them to
 * NavHostNavigatorFactory.createNavHostNavigator and throws NullPointerException if that returns
 * null.
 */
package app.order.di;

import androidx.activity.ComponentActivity;
import care.service.ExternalNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.zenvinex.mainflow.common.view.MainFlowRouter;

public final class ExternalNavigatorFactory implements Factory<ExternalNavigator> {
  private final Provider<ComponentActivity> activityProvider;

  private final Provider<MainFlowRouter> routerProvider;

  public ExternalNavigatorFactory(Provider<ComponentActivity> activityProvider,
      Provider<MainFlowRouter> routerProvider) {
    this.activityProvider = activityProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * The activity provider is read first, then the router provider, on every call. Each navigator
   * is therefore built from whatever activity the provider returns at that moment.
   */
  @Override
  public ExternalNavigator get() {
    return newInstance(activityProvider.get(), routerProvider.get());
  }

  public static ExternalNavigatorFactory create(Provider<ComponentActivity> activityProvider,
      Provider<MainFlowRouter> routerProvider) {
    return new ExternalNavigatorFactory(activityProvider, routerProvider);
  }

  public static ExternalNavigator newInstance(ComponentActivity activity, MainFlowRouter router) {
    return Preconditions.checkNotNull(NavHostNavigatorFactory.createNavHostNavigator(activity, router));
  }
}
