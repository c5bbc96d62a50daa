/*
 * Supplies CityLookup objects to Dagger by taking a CityByNameFunction from the stored provider on
 * each get() and passing it to construct, so every call yields a new CityLookup; construct can
 * also be called directly with a ready function.
 */
package account.auth;

import dagger.internal.Factory;
import javax.inject.Provider;
import suggestion.CityByNameFunction;

public final class SingleProviderFactory implements Factory<CityLookup> {
  private final Provider<CityByNameFunction> provider;

  public SingleProviderFactory(Provider<CityByNameFunction> provider) {
    this.provider = provider;
  }

  public static SingleProviderFactory create(Provider<CityByNameFunction> provider) {
    return new SingleProviderFactory(provider);
  }

  public static CityLookup construct(CityByNameFunction cityByNameFunction) {
    return new CityLookup(cityByNameFunction);
  }

  @Override
  public CityLookup get() {
    return construct(provider.get());
  }
}
