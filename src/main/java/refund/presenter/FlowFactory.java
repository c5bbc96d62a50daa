/*
 * Builds RefundPresenter instances that need one caller-supplied value, a callback, alongside six
 * injected dependencies. It is not itself a provider: callers pass the callback to createFlow,
 * which pulls a fresh value from every provider and hands everything to newFlow. FlowProvider
 * wraps this class to expose it as RefundPresenter.Factory.
 */
package refund.presenter;

import ru.zenvinex.mainflow.common.view.MainFlowRouter;
import app.booking.refund.RefundableBooking;
import app.refund.navigation.RefundScreenController;
import resources.ResourceProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import javax.inject.Provider;
import refund.analytics.RefundAnalytics;
import seatselection.di.SeatSelectionComponent;

public final class FlowFactory {
  private final Provider<MainFlowRouter> flowProvider;

  private final Provider<RefundScreenController> routerProvider;

  private final Provider<RefundableBooking> searchProvider;

  private final Provider<RefundAnalytics> analyticsProvider;

  /**
   * Supplies the SeatSelectionComponent, the presenter's fifth constructor argument.
   */
  private final Provider<SeatSelectionComponent> resourcesProvider;

  private final Provider<ResourceProvider> settingsProvider;

  public FlowFactory(Provider<MainFlowRouter> flowProvider,
      Provider<RefundScreenController> routerProvider,
      Provider<RefundableBooking> searchProvider,
      Provider<RefundAnalytics> analyticsProvider,
      Provider<SeatSelectionComponent> resourcesProvider,
      Provider<ResourceProvider> settingsProvider) {
    this.flowProvider = flowProvider;
    this.routerProvider = routerProvider;
    this.searchProvider = searchProvider;
    this.analyticsProvider = analyticsProvider;
    this.resourcesProvider = resourcesProvider;
    this.settingsProvider = settingsProvider;
  }

  public static FlowFactory create(Provider<MainFlowRouter> flowProvider,
      Provider<RefundScreenController> routerProvider,
      Provider<RefundableBooking> searchProvider,
      Provider<RefundAnalytics> analyticsProvider,
      Provider<SeatSelectionComponent> resourcesProvider,
      Provider<ResourceProvider> settingsProvider) {
    return new FlowFactory(flowProvider, routerProvider, searchProvider, analyticsProvider, resourcesProvider, settingsProvider);
  }

  /**
   * The callback is the only argument not taken from a provider, and it is passed through
   * unchanged as the last constructor argument.
   */
  public static RefundPresenter newFlow(MainFlowRouter flow,
      RefundScreenController router, RefundableBooking search,
      RefundAnalytics analytics, SeatSelectionComponent resources,
      ResourceProvider settings, Function0<Unit> callback) {
    return new RefundPresenter(flow, router, search, analytics, resources, settings, callback);
  }

  public RefundPresenter createFlow(Function0<Unit> callback) {
    // Each call reads all six providers again, so two presenters share a dependency only if its
    // provider returns the same instance.
    return newFlow(flowProvider.get(), routerProvider.get(), searchProvider.get(), analyticsProvider.get(), resourcesProvider.get(), settingsProvider.get(), callback);
  }
}
