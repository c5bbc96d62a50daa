/*
 * Builds the bonus how-to fragment's injector. factory() gives a Factory, and its create(deps)
 * wraps deps in XwTargetInjectorImpl. That object holds one Provider, and inject() passes the
 * provider itself to the fragment. Each get() builds a new ReferralViewModel from values read from
 * deps at that moment, so nothing is cached or built before the fragment asks.
 */
package di.components;

import app.referral.ReferralViewModel;
import bonus.howto.view.BonusHowToFragment;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The bonus how-to screen's component (XwTargetInjector), in the form Dagger generates: it builds
 * ReferralViewModel from the host's FullDeps and injects BonusHowToFragment.
 */
@DaggerGenerated
public final class DaggerSearchSessionRepository {
  private DaggerSearchSessionRepository() {
  }

  public static XwTargetInjector.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements XwTargetInjector.Factory {
    @Override
    public XwTargetInjector create(FullDeps deps) {
      // A null deps fails here, when the injector is created, instead of at the first get().
      Preconditions.checkNotNull(deps);
      return new XwTargetInjectorImpl(deps);
    }
  }

  private static final class XwTargetInjectorImpl implements XwTargetInjector {
    private final Provider<ReferralViewModel> referralViewModelProvider;

    private XwTargetInjectorImpl(final FullDeps deps) {
      this.referralViewModelProvider = new Provider<ReferralViewModel>() {
        @Override
        public ReferralViewModel get() {
          // If any deps getter returns null, Preconditions throws a NullPointerException here, at
          // get() time, not when the component is created.
          return new ReferralViewModel(
              Preconditions.checkNotNullFromComponent(deps.getAccount()),
              Preconditions.checkNotNullFromComponent(deps.getLinkFactory()),
              Preconditions.checkNotNullFromComponent(deps.getRemoteConfig()),
              Preconditions.checkNotNullFromComponent(deps.getAccountApi()),
              Preconditions.checkNotNullFromComponent(deps.getLocaleSettingSupplier()));
        }
      };
    }

    @Override
    public void inject(BonusHowToFragment target) {
      target.bonusHowToViewModelProvider = referralViewModelProvider;
    }
  }
}
