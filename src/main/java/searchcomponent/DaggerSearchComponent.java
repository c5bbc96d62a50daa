/*
 * Builds the search component that hands out GetPriceChartState. factory().create(deps) checks
 * deps for null and builds SearchComponentImpl, whose constructor wires two lazy, memoized
 * providers: one for the FlightSearcher from PriceChartModule and one for the price chart use case
 * that depends on it. Within one component, getComponent() returns the same GetPriceChartState
 * instance on every call.
 */
package searchcomponent;

import app.filters.SearchController;
import app.locale2.DateUtils;
import app.search.roundtrip.RoundTripQueryChecker;
import app.search.roundtrip.WeekSearchDatesUseCase;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import flight.search.FlightSearcher;
import price.usecase.GetPriceChartState;
import search.deps.SearchDependencies;
import suggest.GeoSuggests;

@DaggerGenerated
public final class DaggerSearchComponent {
  private DaggerSearchComponent() {
  }

  public static SearchComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements SearchComponent.Factory {
    @Override
    public SearchComponent create(SearchDependencies deps) {
      // A null deps fails here, when the component is created, rather than later inside a provider
      // lambda.
      Preconditions.checkNotNull(deps);
      return new SearchComponentImpl(deps);
    }
  }

  private static final class SearchComponentImpl implements SearchComponent {
    private final SearchDependencies searchDependencies;

    private Provider<FlightSearcher> flightSearcherProvider;

    private Provider<GetPriceChartState> getPriceChartStateProvider;

    private SearchComponentImpl(SearchDependencies searchDependenciesParam) {
      this.searchDependencies = searchDependenciesParam;
      initialize(searchDependenciesParam);
    }

    private SearchController searchController() {
      // Each call asks deps again and throws if the value is null. The result is not cached here.
      return Preconditions.checkNotNullFromComponent(searchDependencies.getSearchSession());
    }

    private GeoSuggests geoSuggests() {
      return Preconditions.checkNotNullFromComponent(searchDependencies.getGeoSuggests());
    }

    private void initialize(final SearchDependencies searchDependenciesParam) {
      // DoubleCheck memoizes this lambda, so it runs only on the first get(). The three
      // dependencies are read at that moment, not when the component is created, and the same
      // FlightSearcher is reused afterwards.
      this.flightSearcherProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(PriceChartModule.Companion.provideFlightSearcher(Preconditions.checkNotNullFromComponent(searchDependenciesParam.getSearchUrlProvider()), Preconditions.checkNotNullFromComponent(searchDependenciesParam.getGsonBuilder()), Preconditions.checkNotNullFromComponent(searchDependenciesParam.getAppEnvironmentRepository()))));
      // Also memoized. Its first get() builds a round-trip checker from the controller and the geo
      // suggests, then a WeekSearchDatesUseCase from the controller, the memoized FlightSearcher
      // and DateUtils. searchController() is called twice, so getSearchSession() is queried twice
      // during that first build.
      this.getPriceChartStateProvider = DoubleCheck.provider(() -> new WeekSearchDatesUseCase(new RoundTripQueryChecker(searchController(), geoSuggests()), searchController(), flightSearcherProvider.get(), DateUtils.INSTANCE));
    }

    @Override
    public GetPriceChartState getComponent() {
      // DoubleCheck builds one instance even when first calls arrive concurrently, so every caller
      // of this component gets the same use case.
      return getPriceChartStateProvider.get();
    }
  }
}
