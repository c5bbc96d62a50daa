/*
 * Creates a new PositiveRateAppUseCase on each get() from the repository the provider returns;
 * nothing is cached, so any scoping is up to whatever holds this factory.
 */
package app.di.factories;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ListMapperFactory implements Factory<PositiveRateAppUseCase> {
  private final Provider<RateAppRepository> repositoryProvider;

  public ListMapperFactory(Provider<RateAppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PositiveRateAppUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static ListMapperFactory create(Provider<RateAppRepository> repositoryProvider) {
    return new ListMapperFactory(repositoryProvider);
  }

  /**
   * Usable directly, bypassing the provider, when a repository is already at hand.
   */
  public static PositiveRateAppUseCase newInstance(RateAppRepository repository) {
    return new PositiveRateAppUseCase(repository);
  }
}
