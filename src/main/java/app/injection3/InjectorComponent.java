/*
 * Builds the profile screen's injector: builder().build rejects null deps. The injector hands
 * ProfileFragment a view model provider plus two values read straight from the deps.
 */
package app.injection3;

import app.account.AccountViewModel;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import profile.ProfileFragment;

/**
 * The profile screen's component (Injector), in the form Dagger generates: it builds
 * AccountViewModel from the host's Dependencies and injects ProfileFragment.
 */
@DaggerGenerated
public final class InjectorComponent {
  private InjectorComponent() {
  }

  public static Injector.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements Injector.Builder {
    @Override
    public Injector build(Dependencies deps) {
      // A null deps fails here rather than inside a later get.
      Preconditions.checkNotNull(deps);
      return new InjectorImpl(deps);
    }
  }

  private static final class InjectorImpl implements Injector {
    private final Dependencies dependencies;

    private final Provider<AccountViewModel> accountViewModelProvider;

    private InjectorImpl(Dependencies dependenciesParam) {
      this.dependencies = dependenciesParam;
      // Each get builds a new AccountViewModel from thirteen arguments read at that moment.
      // getRepository fills both the eighth and the last argument, and any null getter result
      // throws a NullPointerException.
      this.accountViewModelProvider = new Provider<AccountViewModel>() {
        @Override
        public AccountViewModel get() {
          return new AccountViewModel(
              Preconditions.checkNotNullFromComponent(dependencies.getAccount()),
              Preconditions.checkNotNullFromComponent(dependencies.getParamActionListener()),
              Preconditions.checkNotNullFromComponent(dependencies.getFeatures()),
              Preconditions.checkNotNullFromComponent(dependencies.getMainScreenAnalytics()),
              Preconditions.checkNotNullFromComponent(dependencies.getPayments()),
              Preconditions.checkNotNullFromComponent(dependencies.getNavigation()),
              Preconditions.checkNotNullFromComponent(dependencies.getConnectivity()),
              Preconditions.checkNotNullFromComponent(dependencies.getRepository()),
              Preconditions.checkNotNullFromComponent(dependencies.getLocaleSettingSupplier()),
              Preconditions.checkNotNullFromComponent(dependencies.getNetworkProvider()),
              Preconditions.checkNotNullFromComponent(dependencies.getRemoteConfig()),
              Preconditions.checkNotNullFromComponent(dependencies.getAccountApi()),
              Preconditions.checkNotNullFromComponent(dependencies.getRepository()));
        }
      };
    }

    @Override
    public void inject(ProfileFragment target) {
      // The fragment gets the provider itself, so view models are made only when it calls get.
      target.profileViewModelProvider = accountViewModelProvider;
      // Unlike the provider, these two are read once, at inject time. getLocaleSettingSupplier
      // also feeds the view model, so the fragment and each view model get what that getter
      // returns at their own moment.
      target.getLocalizationStateUseCase = Preconditions.checkNotNullFromComponent(dependencies.getLocaleSettingSupplier());
      target.appEnvironmentRepository = Preconditions.checkNotNullFromComponent(dependencies.provideAppEnvironmentRepository());
    }
  }
}
