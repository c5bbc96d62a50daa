/*
 * Produces a new CitizenshipRepository on each get(), built from a CitizenshipApi and a
 * BaseUrlProvider resolved during that call. The static newInstance skips the providers and takes
 * both values directly.
 */
package app.presenters;

import dagger.internal.Factory;

import hosts.BaseUrlProvider;

import javax.inject.Provider;

public final class DetailsPresenterFactory implements Factory<CitizenshipRepository> {
  private final Provider<CitizenshipApi> firstProvider;

  private final Provider<BaseUrlProvider> secondProvider;

  public DetailsPresenterFactory(Provider<CitizenshipApi> firstProvider,
      Provider<BaseUrlProvider> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static DetailsPresenterFactory create(Provider<CitizenshipApi> firstProvider,
      Provider<BaseUrlProvider> secondProvider) {
    return new DetailsPresenterFactory(firstProvider, secondProvider);
  }

  public static CitizenshipRepository newInstance(CitizenshipApi first,
      BaseUrlProvider second) {
    return new CitizenshipRepository(first, second);
  }

  @Override
  public CitizenshipRepository get() {
    // The CitizenshipApi provider is called before the BaseUrlProvider one, and both results go to
    // the repository constructor in that order.
    return newInstance(firstProvider.get(), secondProvider.get());
  }
}
