package app.di;

import account.api.BraraRiaApi2;
import subscriptions.api.SubscriptionRepository;

public final class NetworkClientFactory implements af.d_2<SubscriptionRepository> {
  private final rh.a_2<BraraRiaApi2> provider;

  public NetworkClientFactory(rh.a_2<BraraRiaApi2> provider) {
    this.provider = provider;
  }

  public static NetworkClientFactory create(rh.a_2<BraraRiaApi2> provider) {
    return new NetworkClientFactory(provider);
  }

  /**
   * Wraps the price subscription API in a SubscriptionRepository via FavouritePriceModule. It is
   * static, so it can be called without a factory instance.
   */
  public static SubscriptionRepository provideNetworkClient(BraraRiaApi2 braraRiaApi) {
    return af.g_2.d(FavouritePriceModule.createSubscriptionRepository(braraRiaApi));
  }

  @Override
  public SubscriptionRepository get() {
    return provideNetworkClient(provider.get());
  }
}
