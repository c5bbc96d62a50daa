/*
 * Supplies AccountInfoAdapter objects to Dagger: get() fetches an AccountView from the stored
 * provider and wraps it through construct, building a new adapter on every call; construct also
 * works on its own when the AccountView is already available.
 */
package account.auth;

import account.AccountView;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SingleAccountProviderFactory implements Factory<AccountInfoAdapter> {
  private final Provider<AccountView> provider;

  public SingleAccountProviderFactory(Provider<AccountView> provider) {
    this.provider = provider;
  }

  public static SingleAccountProviderFactory create(Provider<AccountView> provider) {
    return new SingleAccountProviderFactory(provider);
  }

  public static AccountInfoAdapter construct(AccountView accountView) {
    return new AccountInfoAdapter(accountView);
  }

  @Override
  public AccountInfoAdapter get() {
    return construct(provider.get());
  }
}
