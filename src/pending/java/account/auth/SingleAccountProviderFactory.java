package account.auth;

import account.AccountView;
import af.d_2;
import rh.a_2;

/**
 * Every get() fetches the AccountView again and returns a new AccountInfoAdapter. Nothing is
 * cached here.
 */
public final class SingleAccountProviderFactory implements d_2<AccountInfoAdapter> {
  private final a_2<AccountView> provider;

  public SingleAccountProviderFactory(a_2<AccountView> provider) {
    this.provider = provider;
  }

  public static SingleAccountProviderFactory create(a_2<AccountView> provider) {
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
