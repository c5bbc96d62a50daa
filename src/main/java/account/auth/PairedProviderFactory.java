/*
 * Supplies AuthServiceImpl objects to Dagger: get() pulls an AccountView and an AuthApi from the
 * two stored providers and passes them to the static construct method, which callers already
 * holding both values can use without a factory.
 */
package account.auth;

import account.AccountView;
import account.api.AuthApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PairedProviderFactory implements Factory<AuthServiceImpl> {
  private final Provider<AccountView> firstProvider;

  private final Provider<AuthApi> secondProvider;

  public PairedProviderFactory(Provider<AccountView> firstProvider,
      Provider<AuthApi> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static PairedProviderFactory create(Provider<AccountView> firstProvider,
      Provider<AuthApi> secondProvider) {
    return new PairedProviderFactory(firstProvider, secondProvider);
  }

  public static AuthServiceImpl construct(AccountView accountView, AuthApi authApi) {
    return new AuthServiceImpl(accountView, authApi);
  }

  @Override
  public AuthServiceImpl get() {
    // Both providers are asked again on every call, so each get() builds a fresh AuthServiceImpl.
    return construct(firstProvider.get(), secondProvider.get());
  }
}
