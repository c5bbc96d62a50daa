/*
 * Factory.create only checks and stores the ComponentDeps; nothing is read from them until inject
 * or the view model provider runs. inject copies four values onto the fragment, and the fourth is
 * a provider whose every get builds a new BonusViewModel from five deps values read at that
 * moment.
 */
package di.components;

import app.bonus.main.BonusFragment;
import app.bonus2.BonusViewModel;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The bonus screen's component (TargetInjector), in the form Dagger generates: it builds
 * BonusViewModel from the host's ComponentDeps and injects BonusFragment.
 */
@DaggerGenerated
public final class DaggerAppConfigurationService {
  private DaggerAppConfigurationService() {
  }

  public static TargetInjector.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements TargetInjector.Factory {
    @Override
    public TargetInjector create(ComponentDeps deps) {
      // A null deps fails here, at creation, instead of inside a later inject.
      Preconditions.checkNotNull(deps);
      return new TargetInjectorImpl(deps);
    }
  }

  private static final class TargetInjectorImpl implements TargetInjector {
    private final ComponentDeps deps;

    private final Provider<BonusViewModel> bonusViewModelProvider;

    private TargetInjectorImpl(final ComponentDeps deps) {
      this.deps = deps;
      this.bonusViewModelProvider = new Provider<BonusViewModel>() {
        @Override
        public BonusViewModel get() {
          // The locale setting supplier is read here as well as in inject, so the view model and
          // the fragment each get whatever the deps return at their own call.
          return new BonusViewModel(
              Preconditions.checkNotNullFromComponent(deps.getAccount()),
              Preconditions.checkNotNullFromComponent(deps.getApiClient()),
              Preconditions.checkNotNullFromComponent(deps.getConnectivity()),
              Preconditions.checkNotNullFromComponent(deps.getRemoteConfig()),
              Preconditions.checkNotNullFromComponent(deps.getLocaleSettingSupplier()));
        }
      };
    }

    @Override
    public void inject(BonusFragment target) {
      // The fields are set in this order, each value checked as it is read; a null from a later
      // getter throws after the earlier fields are already set.
      target.appConfigurationRepo = Preconditions.checkNotNullFromComponent(deps.getCoroutineDispatchers());
      target.getLocalizationStateUseCase = Preconditions.checkNotNullFromComponent(deps.getLocaleSettingSupplier());
      target.currencyTool = Preconditions.checkNotNullFromComponent(deps.getCurrencyTool());
      target.bonusViewModelProvider = bonusViewModelProvider;
    }
  }
}
