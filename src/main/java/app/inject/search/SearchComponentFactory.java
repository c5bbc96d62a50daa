/*
 * Builds a SuggestViewModel for a given SuggestScreen from ten injected providers plus the screen
 * itself. The providers are stored at construction, and get is called on each one only when build
 * runs, so each build pulls its dependencies at that moment. The field names do not follow the
 * types they supply; for example, currencyProvider supplies a RecentSuggestionsFetcher. Parameter
 * order is therefore what ties each provider to its SuggestViewModel argument.
 */
package app.inject.search;

import app.analytics.events2.SearchTrackingListener;

import app.config5.AppConfigRepo;

import app.logging.ExceptionLogger;

import javax.inject.Provider;

import suggest.SuggestScreen;

import suggestion.AddRecentSuggestion;
import suggestion.CitySearch;
import suggestion.CountryListLoader;
import suggestion.NearbyCitiesLoader;
import suggestion.PortSearcher;
import suggestion.RecentSuggestionsFetcher;

public final class SearchComponentFactory {
    private final Provider<SearchOrder> orderProvider;
    private final Provider<RecentSuggestionsFetcher> currencyProvider;
    private final Provider<NearbyCitiesLoader> routeProvider;
    private final Provider<AddRecentSuggestion> passengerProvider;
    private final Provider<PortSearcher> fareProvider;
    private final Provider<CitySearch> cityProvider;
    private final Provider<CountryListLoader> settingsProvider;
    private final Provider<SearchTrackingListener> rulesProvider;
    private final Provider<ExceptionLogger> analyticsProvider;
    private final Provider<AppConfigRepo> clockProvider;

    /**
     * Stores the providers without calling any of them.
     */
    public SearchComponentFactory(Provider<SearchOrder> orderProvider, Provider<RecentSuggestionsFetcher> currencyProvider, Provider<NearbyCitiesLoader> routeProvider, Provider<AddRecentSuggestion> passengerProvider, Provider<PortSearcher> fareProvider, Provider<CitySearch> cityProvider, Provider<CountryListLoader> settingsProvider, Provider<SearchTrackingListener> rulesProvider, Provider<ExceptionLogger> analyticsProvider, Provider<AppConfigRepo> clockProvider) {
        this.orderProvider = orderProvider;
        this.currencyProvider = currencyProvider;
        this.routeProvider = routeProvider;
        this.passengerProvider = passengerProvider;
        this.fareProvider = fareProvider;
        this.cityProvider = cityProvider;
        this.settingsProvider = settingsProvider;
        this.rulesProvider = rulesProvider;
        this.analyticsProvider = analyticsProvider;
        this.clockProvider = clockProvider;
    }

    /**
     * Static form of the constructor, taking the same parameters in the same order.
     */
    public static SearchComponentFactory create(Provider<SearchOrder> orderProvider, Provider<RecentSuggestionsFetcher> currencyProvider, Provider<NearbyCitiesLoader> routeProvider, Provider<AddRecentSuggestion> passengerProvider, Provider<PortSearcher> fareProvider, Provider<CitySearch> cityProvider, Provider<CountryListLoader> settingsProvider, Provider<SearchTrackingListener> rulesProvider, Provider<ExceptionLogger> analyticsProvider, Provider<AppConfigRepo> clockProvider) {
        return new SearchComponentFactory(orderProvider, currencyProvider, routeProvider, passengerProvider, fareProvider, cityProvider, settingsProvider, rulesProvider, analyticsProvider, clockProvider);
    }

    /**
     * Passes its arguments straight to SuggestViewModel in the same order. screen comes last and
     * is the only value not taken from a provider.
     */
    public static SuggestViewModel newInstance(SearchOrder order, RecentSuggestionsFetcher recentSuggestionsFetcher, NearbyCitiesLoader nearbyCitiesLoader, AddRecentSuggestion addRecentSuggestion, PortSearcher portSearcher, CitySearch citySearch, CountryListLoader countryListLoader, SearchTrackingListener searchTrackingListener, ExceptionLogger exceptionLogger, AppConfigRepo appConfigRepo, SuggestScreen screen) {
        return new SuggestViewModel(order, recentSuggestionsFetcher, nearbyCitiesLoader, addRecentSuggestion, portSearcher, citySearch, countryListLoader, searchTrackingListener, exceptionLogger, appConfigRepo, screen);
    }

    /**
     * Calls get on all ten providers on every build, in field order, and then adds screen. Each
     * provider decides whether get gives a new object or a shared one.
     */
    public SuggestViewModel build(SuggestScreen screen) {
        return newInstance(this.orderProvider.get(), this.currencyProvider.get(), this.routeProvider.get(), this.passengerProvider.get(), this.fareProvider.get(), this.cityProvider.get(), this.settingsProvider.get(), this.rulesProvider.get(), this.analyticsProvider.get(), this.clockProvider.get(), screen);
    }
}
