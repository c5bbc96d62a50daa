package app.di;

import dagger.internal.Factory;
import app.hotel.link.CountryDistinguisher;
import app.hotel.link.DestinationResolver;
import app.search.form2.SearchFormStore;
import dagger.internal.Preconditions;

/**
 * Holds no providers and has no create method, so it is built with the default constructor.
 */
public final class FlightFactory implements Factory<DestinationResolver> {
  @Override
  public DestinationResolver get() {
    return provide(null, null);
  }

  public static DestinationResolver provide(SearchFormStore searchFormStore,
      CountryDistinguisher distinguisher) {
    return Preconditions.checkNotNullFromProvides(DomainModule.provideSearchFormRules(searchFormStore, distinguisher));
  }
}
