package account.auth;

import af.d_2;
import rh.a_2;
import suggestion.CityByNameFunction;

/**
 * Every get() fetches the CityByNameFunction again and wraps it in a new CityLookup. Nothing is
 * cached here.
 */
public final class SingleProviderFactory implements d_2<CityLookup> {
  private final a_2<CityByNameFunction> provider;

  public SingleProviderFactory(a_2<CityByNameFunction> provider) {
    this.provider = provider;
  }

  public static SingleProviderFactory create(a_2<CityByNameFunction> provider) {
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
