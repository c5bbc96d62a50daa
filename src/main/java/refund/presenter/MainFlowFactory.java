/*
 * Produces a new MainFlowViewModel on every get() from a RalveNexViewModel and a MainFlowRouter
 * taken from the injected providers, caching neither the view model nor its inputs.
 */
package refund.presenter;

import dagger.internal.Factory;
import ralvenex.RalveNexViewModel;
import ru.zenvinex.mainflow.common.view.MainFlowRouter;
import javax.inject.Provider;

public final class MainFlowFactory implements Factory<MainFlowViewModel> {
  private final Provider<RalveNexViewModel> configProvider;

  private final Provider<MainFlowRouter> flowProvider;

  public MainFlowFactory(Provider<RalveNexViewModel> configProvider,
      Provider<MainFlowRouter> flowProvider) {
    this.configProvider = configProvider;
    this.flowProvider = flowProvider;
  }

  public static MainFlowFactory create(Provider<RalveNexViewModel> configProvider,
      Provider<MainFlowRouter> flowProvider) {
    return new MainFlowFactory(configProvider, flowProvider);
  }

  /**
   * Arguments go straight to the constructor in the same order, config first and router second.
   */
  public static MainFlowViewModel createViewModel(RalveNexViewModel config, MainFlowRouter flow) {
    return new MainFlowViewModel(config, flow);
  }

  @Override
  public MainFlowViewModel get() {
    return createViewModel(configProvider.get(), flowProvider.get());
  }
}
