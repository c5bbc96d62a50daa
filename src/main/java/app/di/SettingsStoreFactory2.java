/*
 * Wraps a SearchDepsImpl as a SearchFeatureProvider through DepsModule.createBookingDeps. get()
 * re-resolves the SearchDepsImpl provider on every call, and whether that yields the same instance
 * depends on how SearchDepsImpl is scoped. The static provide never returns null, because
 * Preconditions throws first.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.deps.SearchDepsImpl;
import app.deps.SearchFeatureProvider;
import dagger.internal.Preconditions;

public final class SettingsStoreFactory2 implements Factory<SearchFeatureProvider> {
  private final Provider<SearchDepsImpl> repositoryProvider;

  public SettingsStoreFactory2(Provider<SearchDepsImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchFeatureProvider get() {
    return provide(repositoryProvider.get());
  }

  public static SettingsStoreFactory2 create(Provider<SearchDepsImpl> repositoryProvider) {
    return new SettingsStoreFactory2(repositoryProvider);
  }

  public static SearchFeatureProvider provide(SearchDepsImpl repository) {
    return Preconditions.checkNotNullFromProvides(DepsModule.createBookingDeps(repository));
  }
}
