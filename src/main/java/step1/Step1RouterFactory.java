/*
 * Supplies the booking flow's first-step router to the dependency graph: create() stores three
 * providers, and get() asks each of them once per call before building a fresh router.
 */
package step1;

import app.navigation3.OrderNavigator;
import dagger.internal.Factory;
import javax.inject.Provider;
import navigation.RouteStore;
import webview.StandAloneWebViewLauncher;

/**
 * Builds a new Step1Router on every get(), over the order navigator its provider gives at that
 * call, with the route store and cart repository of the flow's host.
 */
public final class Step1RouterFactory implements Factory<Step1Router> {
  private final Provider<OrderNavigator> orderNavigatorProvider;

  private final Provider<RouteStore> routeStoreProvider;

  private final Provider<StandAloneWebViewLauncher> cartRepositoryProvider;

  public Step1RouterFactory(Provider<OrderNavigator> orderNavigatorProvider,
      Provider<RouteStore> routeStoreProvider,
      Provider<StandAloneWebViewLauncher> cartRepositoryProvider) {
    this.orderNavigatorProvider = orderNavigatorProvider;
    this.routeStoreProvider = routeStoreProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
  }

  public static Step1RouterFactory create(Provider<OrderNavigator> orderNavigatorProvider,
      Provider<RouteStore> routeStoreProvider,
      Provider<StandAloneWebViewLauncher> cartRepositoryProvider) {
    return new Step1RouterFactory(orderNavigatorProvider, routeStoreProvider, cartRepositoryProvider);
  }

  public static Step1Router newInstance(OrderNavigator router, RouteStore routeStore,
      StandAloneWebViewLauncher cartRepository) {
    // Goes through the three-argument constructor, which keeps only the navigator and sets no
    // login sheet factory, so openLogin on this router always opens the app's sign-in.
    return new Step1Router(router, routeStore, cartRepository);
  }

  @Override
  public Step1Router get() {
    // Providers are called in argument order: navigator, then route store, then launcher.
    return newInstance(orderNavigatorProvider.get(), routeStoreProvider.get(), cartRepositoryProvider.get());
  }
}
