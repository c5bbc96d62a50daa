/*
 * Builds a DestinationResolver from a SearchFormStore and a CountryDistinguisher through
 * DomainModule.provideSearchFormRules. get() resolves the store provider before the distinguisher
 * provider, then delegates to the static provide. Both inputs are also parameters of the
 * LinkFactory that SessionFactory builds.
 */
package app.di;

import dagger.internal.Factory;
import app.hotel.link.CountryDistinguisher;
import app.hotel.link.DestinationResolver;
import app.search.form2.SearchFormStore;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Has no create method, so it is built with its constructor.
 */
public final class FlightFactory implements Factory<DestinationResolver> {
  private final Provider<SearchFormStore> searchFormStoreProvider;

  private final Provider<CountryDistinguisher> distinguisherProvider;

  public FlightFactory(Provider<SearchFormStore> searchFormStoreProvider,
      Provider<CountryDistinguisher> distinguisherProvider) {
    this.searchFormStoreProvider = searchFormStoreProvider;
    this.distinguisherProvider = distinguisherProvider;
  }

  @Override
  public DestinationResolver get() {
    return provide(searchFormStoreProvider.get(), distinguisherProvider.get());
  }

  /**
   * provide can be called without the providers when the two values are already at hand. It never
   * returns null.
   */
  public static DestinationResolver provide(SearchFormStore searchFormStore,
      CountryDistinguisher distinguisher) {
    return Preconditions.checkNotNullFromProvides(DomainModule.provideSearchFormRules(searchFormStore, distinguisher));
  }
}
