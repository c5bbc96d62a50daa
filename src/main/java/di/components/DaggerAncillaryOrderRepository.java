/*
 * Factory.create only checks and stores the AccountDeps; inject then sets two fields of the
 * fragment, one of which is a provider rather than a view model. Each get on that provider reads
 * the account, remote config and account API from the deps at that moment and returns a new
 * BonusLogViewModel.
 */
package di.components;

import app.bonus.BonusLogViewModel;
import bonus.history.BonusHistoryFragment;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The bonus history screen's component (UwTargetInjector), in the form Dagger generates: it
 * builds BonusLogViewModel from the host's AccountDeps and injects BonusHistoryFragment.
 */
@DaggerGenerated
public final class DaggerAncillaryOrderRepository {
  private DaggerAncillaryOrderRepository() {
  }

  public static UwTargetInjector.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements UwTargetInjector.Factory {
    @Override
    public UwTargetInjector create(AccountDeps deps) {
      // A null deps fails here, at creation, instead of inside a later inject.
      Preconditions.checkNotNull(deps);
      return new UwTargetInjectorImpl(deps);
    }
  }

  private static final class UwTargetInjectorImpl implements UwTargetInjector {
    private final AccountDeps deps;

    private final Provider<BonusLogViewModel> bonusLogViewModelProvider;

    private UwTargetInjectorImpl(AccountDeps depsParam) {
      this.deps = depsParam;
      this.bonusLogViewModelProvider = new Provider<BonusLogViewModel>() {
        @Override
        public BonusLogViewModel get() {
          // If any of the three getters returns null, this throws when the fragment asks for a
          // view model, not when the component is built.
          return new BonusLogViewModel(
              Preconditions.checkNotNullFromComponent(deps.getAccount()),
              Preconditions.checkNotNullFromComponent(deps.getRemoteConfig()),
              Preconditions.checkNotNullFromComponent(deps.getAccountApi()));
        }
      };
    }

    @Override
    public void inject(BonusHistoryFragment target) {
      target.router = Preconditions.checkNotNullFromComponent(deps.getRemoteConfig());
      target.bonusHistoryViewModelProvider = bonusLogViewModelProvider;
    }
  }
}
