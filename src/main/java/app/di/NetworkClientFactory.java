/*
 * Supplies a SubscriptionRepository from FavouritePriceModule.createSubscriptionRepository, given
 * a BraraRiaApi2. get() fetches the API on each call and passes it to the static method.
 */
package app.di;

import account.api.BraraRiaApi2;
import subscriptions.api.SubscriptionRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkClientFactory implements Factory<SubscriptionRepository> {
  private final Provider<BraraRiaApi2> provider;

  public NetworkClientFactory(Provider<BraraRiaApi2> provider) {
    this.provider = provider;
  }

  public static NetworkClientFactory create(Provider<BraraRiaApi2> provider) {
    return new NetworkClientFactory(provider);
  }

  public static SubscriptionRepository provideNetworkClient(BraraRiaApi2 braraRiaApi) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(FavouritePriceModule.createSubscriptionRepository(braraRiaApi));
  }

  @Override
  public SubscriptionRepository get() {
    return provideNetworkClient(provider.get());
  }
}
