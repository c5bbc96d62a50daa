/*
 * Supplies the AuthApi by passing a RetrofitFactory, a BaseUrlProvider and a LocaleSettingSupplier
 * to NetworkModule.provideAuthService. BookingFactory2 and TripFactory need only the client and
 * the base URL, while this factory also takes a LocaleSettingSupplier. get() resolves the three
 * providers in field order on every call, and the static provide throws NullPointerException if
 * the module returns null.
 */
package app.di;

import account.api.AuthApi;
import dagger.internal.Factory;
import hosts.BaseUrlProvider;
import javax.inject.Provider;
import app.locale.LocaleSettingSupplier;
import network.RetrofitFactory;
import dagger.internal.Preconditions;

public final class ItineraryFactory implements Factory<AuthApi> {
  private final Provider<RetrofitFactory> clientProvider;

  private final Provider<BaseUrlProvider> sessionProvider;

  private final Provider<LocaleSettingSupplier> storeProvider;

  public ItineraryFactory(Provider<RetrofitFactory> clientProvider,
      Provider<BaseUrlProvider> sessionProvider, Provider<LocaleSettingSupplier> storeProvider) {
    this.clientProvider = clientProvider;
    this.sessionProvider = sessionProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public AuthApi get() {
    return provide(clientProvider.get(), sessionProvider.get(), storeProvider.get());
  }

  public static ItineraryFactory create(Provider<RetrofitFactory> clientProvider,
      Provider<BaseUrlProvider> sessionProvider, Provider<LocaleSettingSupplier> storeProvider) {
    return new ItineraryFactory(clientProvider, sessionProvider, storeProvider);
  }

  public static AuthApi provide(RetrofitFactory client, BaseUrlProvider session,
      LocaleSettingSupplier store) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideAuthService(client, session, store));
  }
}
