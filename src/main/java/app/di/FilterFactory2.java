/*
 * Provides a CitiesRepo from SuggestsDependencies through
 * RepositoryModule.provideStorageRepository; get resolves the dependency on each call and
 * null-checks the result before returning it.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import suggestion.CitiesRepo;
import suggests.SuggestsDependencies;

public final class FilterFactory2 implements Factory<CitiesRepo> {
  private final Provider<SuggestsDependencies> apiProvider;

  public FilterFactory2(Provider<SuggestsDependencies> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CitiesRepo get() {
    return provideFilter(apiProvider.get());
  }

  public static FilterFactory2 create(Provider<SuggestsDependencies> apiProvider) {
    return new FilterFactory2(apiProvider);
  }

  public static CitiesRepo provideFilter(SuggestsDependencies api) {
    // No repository is cached here, so repeated get calls return whatever provideStorageRepository
    // returns each time.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.provideStorageRepository(api));
  }
}
