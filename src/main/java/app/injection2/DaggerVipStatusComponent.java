/*
 * Builds the VIP status screen's injector: factory().create rejects null deps. The injector keeps
 * the deps plus one provider, which the fragment receives on inject.
 */
package app.injection2;

import app.subscription2.SubscriptionViewModel;
import app.vipstatus.VipStatusFragment;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The VIP status screen's component (Injector), in the form Dagger generates: it builds
 * SubscriptionViewModel from the host's Dependencies and injects VipStatusFragment.
 */
@DaggerGenerated
public final class DaggerVipStatusComponent {
  private DaggerVipStatusComponent() {
  }

  public static Injector.ComponentFactory factory() {
    return new Factory();
  }

  private static final class Factory implements Injector.ComponentFactory {
    @Override
    public Injector create(Dependencies deps) {
      // Null deps fail at creation.
      Preconditions.checkNotNull(deps);
      return new VipStatusComponentImpl(deps);
    }
  }

  private static final class VipStatusComponentImpl implements Injector {
    /**
     * Kept so the provider reads the getters only when get runs.
     */
    private final Dependencies deps;

    private final Provider<SubscriptionViewModel> subscriptionViewModelProvider;

    private VipStatusComponentImpl(Dependencies depsParam) {
      this.deps = depsParam;
      // Each get builds a new SubscriptionViewModel and reads all eight deps getters at that
      // moment. A null from any of them throws a NullPointerException from
      // checkNotNullFromComponent.
      this.subscriptionViewModelProvider = new Provider<SubscriptionViewModel>() {
        @Override
        public SubscriptionViewModel get() {
          return new SubscriptionViewModel(
              Preconditions.checkNotNullFromComponent(deps.getAccount()),
              Preconditions.checkNotNullFromComponent(deps.getAnalytics()),
              Preconditions.checkNotNullFromComponent(deps.getParamActionListener()),
              Preconditions.checkNotNullFromComponent(deps.getPreferences()),
              Preconditions.checkNotNullFromComponent(deps.getAppConfigRepo()),
              Preconditions.checkNotNullFromComponent(deps.getNavigator()),
              Preconditions.checkNotNullFromComponent(deps.getAccountApi()),
              Preconditions.checkNotNullFromComponent(deps.getEntityResolver()));
        }
      };
    }

    @Override
    public void inject(VipStatusFragment fragment) {
      // The fragment gets the provider, not a view model, so it decides when and how often one is
      // built.
      fragment.viewModelProvider = subscriptionViewModelProvider;
    }
  }
}
