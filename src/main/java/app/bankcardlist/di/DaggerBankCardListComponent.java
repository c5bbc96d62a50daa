/*
 * Builds the saved bank cards list component. factory().create rejects a null BankCardDependencies
 * and keeps it in BankCardListComponentImpl, which holds a Provider that constructs
 * BankCardViewModel from the account view, the app config repository and the router. inject only
 * hands that provider to the fragment, so no view model exists until the fragment calls get().
 */
package app.bankcardlist.di;

import app.bankcard.ui.BankCardListFragment;
import bankcard.ui.BankCardViewModel;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * BankCardListComponent in the form Dagger generates: BankCardViewModel from the host's
 * BankCardDependencies.
 */
@DaggerGenerated
public final class DaggerBankCardListComponent {
  private DaggerBankCardListComponent() {
  }

  public static BankCardListComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements BankCardListComponent.Factory {
    @Override
    public BankCardListComponent create(BankCardDependencies dependencies) {
      Preconditions.checkNotNull(dependencies);
      return new BankCardListComponentImpl(dependencies);
    }
  }

  private static final class BankCardListComponentImpl implements BankCardListComponent {
    private final Provider<BankCardViewModel> bankCardViewModelProvider;

    private BankCardListComponentImpl(final BankCardDependencies dependencies) {
      // Each get() creates a new BankCardViewModel and reads the three dependencies again at that
      // moment. A null from any of them throws.
      this.bankCardViewModelProvider = new Provider<BankCardViewModel>() {
        @Override
        public BankCardViewModel get() {
          return new BankCardViewModel(
              Preconditions.checkNotNullFromComponent(dependencies.account()),
              Preconditions.checkNotNullFromComponent(dependencies.appConfigRepo()),
              Preconditions.checkNotNullFromComponent(dependencies.router()));
        }
      };
    }

    @Override
    public void inject(BankCardListFragment fragment) {
      fragment.bankCardListViewModelProvider = bankCardViewModelProvider;
    }
  }
}
