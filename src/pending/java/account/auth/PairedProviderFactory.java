package account.auth;

import account.AccountView;
import account.api.AuthApi;
import af.d_2;
import rh.a_2;

/**
 * Every get() builds a new AuthServiceImpl. Both dependencies are fetched from their providers at
 * that moment, not when the factory is created.
 */
public final class PairedProviderFactory implements d_2<AuthServiceImpl> {
  private final a_2<AccountView> firstProvider;

  private final a_2<AuthApi> secondProvider;

  public PairedProviderFactory(a_2<AccountView> firstProvider,
      a_2<AuthApi> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static PairedProviderFactory create(a_2<AccountView> firstProvider,
      a_2<AuthApi> secondProvider) {
    return new PairedProviderFactory(firstProvider, secondProvider);
  }

  public static AuthServiceImpl construct(AccountView accountView, AuthApi authApi) {
    return new AuthServiceImpl(accountView, authApi);
  }

  @Override
  public AuthServiceImpl get() {
    // The providers are read in constructor-parameter order: the AccountView first, then the
    // AuthApi.
    return construct(firstProvider.get(), secondProvider.get());
  }
}
