/*
 * Creates a new RateAppWithTextUseCase for each get(), taking the repository from the provider at
 * that moment; no instance is kept between calls.
 */
package app.di.factories;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MapperFactory implements Factory<RateAppWithTextUseCase> {
  private final Provider<RateAppRepository> repositoryProvider;

  public MapperFactory(Provider<RateAppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RateAppWithTextUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static MapperFactory create(Provider<RateAppRepository> repositoryProvider) {
    return new MapperFactory(repositoryProvider);
  }

  /**
   * Plain constructor call, usable without a provider.
   */
  public static RateAppWithTextUseCase newInstance(RateAppRepository repository) {
    return new RateAppWithTextUseCase(repository);
  }
}
