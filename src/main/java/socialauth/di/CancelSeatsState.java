/*
 * Builds an injector that gives a bank card list screen a provider of its view model. factory()
 * yields the injector factory, create() wraps the host's dependencies, and inject() stores a
 * provider that reads those dependencies again on each get().
 */
package socialauth.di;

import app.bankcard.ui.BankCardListFragment;
import bankcard.ui.BankCardViewModel;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * SocialAuthInjector in the form Dagger generates, under the name its companion calls: the saved
 * bank cards list's view model from the host's SocialAuthDependencies.
 */
@DaggerGenerated
public final class CancelSeatsState {
  private CancelSeatsState() {
  }

  public static SocialAuthInjector.InjectorFactory factory() {
    return new Factory();
  }

  private static final class Factory implements SocialAuthInjector.InjectorFactory {
    @Override
    public SocialAuthInjector create(SocialAuthDependencies deps) {
      // A null dependencies object fails here with NullPointerException, rather than later when
      // the view model is first requested.
      Preconditions.checkNotNull(deps);
      return new SocialAuthInjectorImpl(deps);
    }
  }

  private static final class SocialAuthInjectorImpl implements SocialAuthInjector {
    private final Provider<BankCardViewModel> bankCardViewModelProvider;

    private SocialAuthInjectorImpl(final SocialAuthDependencies deps) {
      this.bankCardViewModelProvider = new Provider<BankCardViewModel>() {
        @Override
        public BankCardViewModel get() {
          // Each get() builds a new view model; a dependency getter that returns null throws
          // NullPointerException at that call.
          return new BankCardViewModel(
              Preconditions.checkNotNullFromComponent(deps.getAccount()),
              Preconditions.checkNotNullFromComponent(deps.getCoroutineDispatchers()),
              Preconditions.checkNotNullFromComponent(deps.getRemoteConfig()));
        }
      };
    }

    @Override
    public void inject(BankCardListFragment target) {
      // The fragment receives the provider, not an instance, so no view model exists until the
      // fragment calls get().
      target.bankCardListViewModelProvider = bankCardViewModelProvider;
    }
  }
}
