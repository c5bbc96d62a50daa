/*
 * Supplies AnalyticsApi2 by passing a RetrofitFactory and a BaseUrlProvider to
 * NetworkModule.provideAnalyticsService. It has the same shape as BookingFactory2 and differs only
 * in the NetworkModule method called. get() resolves the client provider before the base-URL
 * provider each time, and the static provide throws NullPointerException if the module returns
 * null.
 */
package app.di;

import account.api.AnalyticsApi2;
import dagger.internal.Factory;
import hosts.BaseUrlProvider;
import javax.inject.Provider;
import network.RetrofitFactory;
import dagger.internal.Preconditions;

public final class TripFactory implements Factory<AnalyticsApi2> {
  private final Provider<RetrofitFactory> clientProvider;

  private final Provider<BaseUrlProvider> sessionProvider;

  public TripFactory(Provider<RetrofitFactory> clientProvider,
      Provider<BaseUrlProvider> sessionProvider) {
    this.clientProvider = clientProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public AnalyticsApi2 get() {
    return provide(clientProvider.get(), sessionProvider.get());
  }

  public static TripFactory create(Provider<RetrofitFactory> clientProvider,
      Provider<BaseUrlProvider> sessionProvider) {
    return new TripFactory(clientProvider, sessionProvider);
  }

  public static AnalyticsApi2 provide(RetrofitFactory client, BaseUrlProvider session) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideAnalyticsService(client, session));
  }
}
