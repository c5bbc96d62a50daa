/*
 * Supplies the AuthProvider binding as an AccountTokenProvider over the AccountView. The account
 * is fetched from its provider on each get(), not once when the factory is made.
 */
package booking.app;

import account.AccountView;
import app.tracking.AuthProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new AccountTokenProvider, bound as its AuthProvider, on every get() over what its providers give.
 */
public final class AccountTokenProviderFactory implements Factory<AuthProvider> {
  private final Provider<? extends AccountView> accountProvider;

  public AccountTokenProviderFactory(Provider<? extends AccountView> accountProvider) {
    this.accountProvider = accountProvider;
  }

  @Override
  public AuthProvider get() {
    return newInstance(accountProvider.get());
  }

  public static AccountTokenProviderFactory create(Provider<? extends AccountView> accountProvider) {
    return new AccountTokenProviderFactory(accountProvider);
  }

  /**
   * Returns the concrete type, which get() then hands out as AuthProvider.
   */
  public static AccountTokenProvider newInstance(AccountView account) {
    return new AccountTokenProvider(account);
  }
}
