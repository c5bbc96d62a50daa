/*
 * Builds the card screens' injector from a host's AppDependencies. factory() hands out a builder
 * whose create rejects null dependencies and wraps them in ComponentInjectorImpl. That class turns
 * five of the host's getters into lazy providers and combines them into one provider of
 * AddPaymentCardViewModelFactory. Each inject method then writes what that provider gives into the
 * target fragment through the field binders.
 */
package app.creditcard.wiring;

import account.AccountView;
import account.api.AccountApi2;
import account.paymentcard.AddCardRouter;
import account.paymentcard.ItemFactory;
import account.paymentcard.ItemFactoryDelegate;
import app.config5.AppConfigRepo;
import app.locale2.Connectivity;
import app.view.binding.BankCardComposeFragment;
import app.view.binding.BankCardFragment;
import app.view.binding.FieldBinder;
import app.view.binding.ViewFieldBinder;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * ComponentInjector in the form Dagger generates: the card screens' view model factory and the card
 * view's delegate from the host's AppDependencies.
 */
@DaggerGenerated
public final class DaggerComponentInjector {
  private DaggerComponentInjector() {
  }

  public static ComponentInjector.ComponentInjectorBuilder factory() {
    return new Factory();
  }

  private static final class Factory implements ComponentInjector.ComponentInjectorBuilder {
    @Override
    public ComponentInjector create(AppDependencies deps) {
      // A null AppDependencies fails here with NullPointerException, before any provider is made,
      // so no injector ever holds null dependencies.
      Preconditions.checkNotNull(deps);
      return new ComponentInjectorImpl(deps);
    }
  }

  private static final class ComponentInjectorImpl implements ComponentInjector {
    private final AppDependencies deps;

    private final Provider<account.paymentcard.AddPaymentCardViewModel.AddPaymentCardViewModelFactory> factoryProvider;

    private ComponentInjectorImpl(final AppDependencies deps) {
      this.deps = deps;
      // Each lambda asks the host only when get() runs, not now, and throws NullPointerException
      // with the component message if the host answers null; nothing is read from the host while
      // the injector is being built.
      javax.inject.Provider<AccountView> accountProvider = () -> Preconditions.checkNotNullFromComponent(deps.getAccount());
      javax.inject.Provider<AddCardRouter> routerProvider = () -> Preconditions.checkNotNullFromComponent(deps.getPaymentApi());
      javax.inject.Provider<AccountApi2> accountApiProvider = () -> Preconditions.checkNotNullFromComponent(deps.getAccountApi());
      javax.inject.Provider<Connectivity> connectivityProvider = () -> Preconditions.checkNotNullFromComponent(deps.getConnectivity());
      // The AppConfigRepo is read through the host's getCoroutineDispatchers getter, whose
      // declared return type is AppConfigRepo.
      javax.inject.Provider<AppConfigRepo> configProvider = () -> Preconditions.checkNotNullFromComponent(deps.getCoroutineDispatchers());
      this.factoryProvider = ItemFactoryDelegate.create(ItemFactory.create(
          accountProvider, routerProvider, accountApiProvider, connectivityProvider, configProvider));
    }

    @Override
    public void inject(BankCardFragment target) {
      // BankCardFragment gets both the view model factory and a card view built from that same
      // AppConfigRepo getter; the Compose fragment below receives only the factory.
      ViewFieldBinder.setHandler(target, factoryProvider.get());
      ViewFieldBinder.setView(target, CreditCardViewFactory.Companion.create(
          Preconditions.checkNotNullFromComponent(deps.getCoroutineDispatchers())));
    }

    @Override
    public void inject(BankCardComposeFragment target) {
      FieldBinder.setHandler(target, factoryProvider.get());
    }
  }
}
