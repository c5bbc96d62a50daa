/*
 * Supplies an AirlinesRepo built by CoreProviders.createLocalizationManager from
 * SuggestsDependencies, a LocaleSettingSupplier and a ResourceProvider. Each get call resolves the
 * three providers in that order and passes them straight through; the returned repository is
 * null-checked but not cached.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import airline.api.AirlinesRepo;
import app.locale.LocaleSettingSupplier;
import resources.ResourceProvider;
import javax.inject.Provider;
import suggests.SuggestsDependencies;

public final class ProfileFactory2 implements Factory<AirlinesRepo> {
  private final Provider<SuggestsDependencies> apiProvider;

  private final Provider<LocaleSettingSupplier> repositoryProvider;

  /**
   * Despite the name, this provider yields the ResourceProvider, the third argument of
   * createLocalizationManager.
   */
  private final Provider<ResourceProvider> storageProvider;

  public ProfileFactory2(Provider<SuggestsDependencies> apiProvider,
      Provider<LocaleSettingSupplier> repositoryProvider,
      Provider<ResourceProvider> storageProvider) {
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public AirlinesRepo get() {
    return provideProfile(apiProvider.get(), repositoryProvider.get(), storageProvider.get());
  }

  public static ProfileFactory2 create(Provider<SuggestsDependencies> apiProvider,
      Provider<LocaleSettingSupplier> repositoryProvider,
      Provider<ResourceProvider> storageProvider) {
    return new ProfileFactory2(apiProvider, repositoryProvider, storageProvider);
  }

  public static AirlinesRepo provideProfile(SuggestsDependencies api,
      LocaleSettingSupplier repository, ResourceProvider storage) {
    // The AirlinesRepo binding is whatever createLocalizationManager returns; a null return raises
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(CoreProviders.createLocalizationManager(api, repository, storage));
  }
}
