/*
 * Provides a PushTokenApi by combining a RetrofitFactory, a BaseUrlProvider and an
 * AppEnvironmentRepository in NetworkModule.provideBookingPushesService. create stores the three
 * providers, get resolves them in that order on each call, and the static providePriceFormatter
 * builds and null-checks the result.
 */
package app.di;

import account.api.PushTokenApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import network.RetrofitFactory;
import javax.inject.Provider;
import hosts.BaseUrlProvider;
import environment.AppEnvironmentRepository;

public final class PriceFormatterFactory implements Factory<PushTokenApi> {
  private final Provider<RetrofitFactory> clientProvider;

  /**
   * Supplies the second argument; several factories in this package produce BaseUrlProvider, so
   * the graph decides which host provider arrives here.
   */
  private final Provider<BaseUrlProvider> catalogProvider;

  private final Provider<AppEnvironmentRepository> settingsProvider;

  public PriceFormatterFactory(Provider<RetrofitFactory> clientProvider,
      Provider<BaseUrlProvider> catalogProvider,
      Provider<AppEnvironmentRepository> settingsProvider) {
    this.clientProvider = clientProvider;
    this.catalogProvider = catalogProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public PushTokenApi get() {
    return providePriceFormatter(clientProvider.get(), catalogProvider.get(), settingsProvider.get());
  }

  public static PriceFormatterFactory create(Provider<RetrofitFactory> clientProvider,
      Provider<BaseUrlProvider> catalogProvider,
      Provider<AppEnvironmentRepository> settingsProvider) {
    return new PriceFormatterFactory(clientProvider, catalogProvider, settingsProvider);
  }

  public static PushTokenApi providePriceFormatter(RetrofitFactory client,
      BaseUrlProvider catalog, AppEnvironmentRepository settings) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideBookingPushesService(client, catalog, settings));
  }
}
