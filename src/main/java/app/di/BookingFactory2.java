/*
 * Supplies AccountApi2 by passing a RetrofitFactory and a BaseUrlProvider to
 * NetworkModule.provideAccountService. Each get() resolves both providers, client first, then
 * calls the static provide, which throws NullPointerException rather than return null.
 * BaseUrlProvider is also the type the HostProviders-based factories here produce, and which of
 * them feeds this provider is decided where the bindings are declared.
 */
package app.di;

import account.api.AccountApi2;
import dagger.internal.Factory;
import hosts.BaseUrlProvider;
import javax.inject.Provider;
import network.RetrofitFactory;
import dagger.internal.Preconditions;

public final class BookingFactory2 implements Factory<AccountApi2> {
  private final Provider<RetrofitFactory> clientProvider;

  private final Provider<BaseUrlProvider> sessionProvider;

  public BookingFactory2(Provider<RetrofitFactory> clientProvider,
      Provider<BaseUrlProvider> sessionProvider) {
    this.clientProvider = clientProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public AccountApi2 get() {
    return provide(clientProvider.get(), sessionProvider.get());
  }

  public static BookingFactory2 create(Provider<RetrofitFactory> clientProvider,
      Provider<BaseUrlProvider> sessionProvider) {
    return new BookingFactory2(clientProvider, sessionProvider);
  }

  public static AccountApi2 provide(RetrofitFactory client, BaseUrlProvider session) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideAccountService(client, session));
  }
}
