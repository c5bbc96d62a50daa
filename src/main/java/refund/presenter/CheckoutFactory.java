/*
 * Creates a CheckoutFlow from three injected providers, drawing a fresh value from each on every
 * get() and passing them by position to the CheckoutFlow constructor; it keeps no instance of its
 * own.
 */
package refund.presenter;

import dagger.internal.Factory;
import app.booking3.AirlineNamesProvider;
import ru.zenvinex.mainflow.common.view.MainFlowRouter;
import online.selvevia.OnlineRegistrationsSource;
import javax.inject.Provider;

public final class CheckoutFactory implements Factory<CheckoutFlow> {
  private final Provider<OnlineRegistrationsSource> apiProvider;

  private final Provider<MainFlowRouter> flowProvider;

  private final Provider<AirlineNamesProvider> resourcesProvider;

  public CheckoutFactory(Provider<OnlineRegistrationsSource> apiProvider,
      Provider<MainFlowRouter> flowProvider, Provider<AirlineNamesProvider> resourcesProvider) {
    this.apiProvider = apiProvider;
    this.flowProvider = flowProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static CheckoutFactory create(Provider<OnlineRegistrationsSource> apiProvider,
      Provider<MainFlowRouter> flowProvider, Provider<AirlineNamesProvider> resourcesProvider) {
    return new CheckoutFactory(apiProvider, flowProvider, resourcesProvider);
  }

  /**
   * For callers that already hold the three dependencies; argument order must match the
   * CheckoutFlow constructor: source, router, then AirlineNamesProvider.
   */
  public static CheckoutFlow createCheckoutFlow(OnlineRegistrationsSource api, MainFlowRouter flow,
      AirlineNamesProvider resources) {
    return new CheckoutFlow(api, flow, resources);
  }

  @Override
  public CheckoutFlow get() {
    // Java evaluates arguments left to right, so the providers are read in the order api, flow,
    // resources.
    return createCheckoutFlow(apiProvider.get(), flowProvider.get(), resourcesProvider.get());
  }
}
