/*
 * Provides an AncillaryRepository from ProvidersModule.PROVIDERS.createAncillaryRepository, given
 * an ApiClient and a SearchController. get resolves them in that order on each call, and the
 * result is null-checked and not cached.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.filters.SearchController;
import javax.inject.Provider;
import apiclient.ApiClient;
import ancillary.AncillaryRepository;

public final class NotificationFactory3 implements Factory<AncillaryRepository> {
  private final Provider<ApiClient> apiProvider;

  /**
   * Despite the name, this provider yields the SearchController passed as the second argument.
   */
  private final Provider<SearchController> storageProvider;

  public NotificationFactory3(Provider<ApiClient> apiProvider,
      Provider<SearchController> storageProvider) {
    this.apiProvider = apiProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public AncillaryRepository get() {
    return provideNotification(apiProvider.get(), storageProvider.get());
  }

  public static NotificationFactory3 create(Provider<ApiClient> apiProvider,
      Provider<SearchController> storageProvider) {
    return new NotificationFactory3(apiProvider, storageProvider);
  }

  public static AncillaryRepository provideNotification(ApiClient api, SearchController storage) {
    // A null repository raises NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(ProvidersModule.PROVIDERS.createAncillaryRepository(api, storage));
  }
}
