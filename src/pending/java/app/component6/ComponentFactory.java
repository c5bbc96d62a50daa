package app.component6;

import app.search.pricesubs.PriceSubsFilterChecker;
import app.search.pricesubs.BraraRiaInteractor;
import app.search.pricesubs.SearchSubscriptionStateSource;
import app.search.pricesubs.SubscriptionQueryFunction;

import account.AccountView;

import app.inject.SearchActions;

import app.filters.SearchController;
import app.filters.SearchSessionRepository;

import app.resources3.SearchEventHandler;

import app.search.presenter.StateSource;

import pricechart.PriceChartStore;

import search.transport.SearchTransportFilter;

import search.tracking.SearchSessionAnalytics;

import rh.a_2;

/**
 * Builds a SearchResultsViewModel for a caller-given id from thirteen held dependencies.
 */
public final class ComponentFactory {

	/**
	 * Field names do not match what they hold, so go by the type parameter. For example,
	 * sessionProvider yields the SearchController and clockProvider yields the AccountView.
	 */
	private final a_2<SearchController> sessionProvider;
	private final a_2<SearchActions> profileProvider;
	private final a_2<SearchEventHandler> userProvider;
	private final a_2<StateSource> tokenProvider;
	private final a_2<PriceChartStore> walletProvider;
	private final a_2<SearchSessionRepository> settingsProvider;
	private final a_2<SearchTransportFilter> localeProvider;
	private final a_2<SubscriptionQueryFunction> routerProvider;
	private final a_2<SearchSubscriptionStateSource> analyticsProvider;
	private final a_2<SearchSessionAnalytics> networkProvider;
	private final a_2<PriceSubsFilterChecker> storageProvider;
	private final a_2<BraraRiaInteractor> configProvider;
	private final a_2<AccountView> clockProvider;

	public ComponentFactory(a_2<SearchController> sessionProvider, a_2<SearchActions> profileProvider,
							a_2<SearchEventHandler> userProvider, a_2<StateSource> tokenProvider,
							a_2<PriceChartStore> walletProvider, a_2<SearchSessionRepository> settingsProvider,
							a_2<SearchTransportFilter> localeProvider, a_2<SubscriptionQueryFunction> routerProvider,
							a_2<SearchSubscriptionStateSource> analyticsProvider, a_2<SearchSessionAnalytics> networkProvider,
							a_2<PriceSubsFilterChecker> storageProvider, a_2<BraraRiaInteractor> configProvider,
							a_2<AccountView> clockProvider) {
		this.sessionProvider = sessionProvider;
		this.profileProvider = profileProvider;
		this.userProvider = userProvider;
		this.tokenProvider = tokenProvider;
		this.walletProvider = walletProvider;
		this.settingsProvider = settingsProvider;
		this.localeProvider = localeProvider;
		this.routerProvider = routerProvider;
		this.analyticsProvider = analyticsProvider;
		this.networkProvider = networkProvider;
		this.storageProvider = storageProvider;
		this.configProvider = configProvider;
		this.clockProvider = clockProvider;
	}

	/**
	 * Static entry point; it behaves like the constructor and takes the arguments in the same
	 * order.
	 */
	public static ComponentFactory create(a_2<SearchController> sessionProvider, a_2<SearchActions> profileProvider,
										  a_2<SearchEventHandler> userProvider, a_2<StateSource> tokenProvider,
										  a_2<PriceChartStore> walletProvider, a_2<SearchSessionRepository> settingsProvider,
										  a_2<SearchTransportFilter> localeProvider, a_2<SubscriptionQueryFunction> routerProvider,
										  a_2<SearchSubscriptionStateSource> analyticsProvider, a_2<SearchSessionAnalytics> networkProvider,
										  a_2<PriceSubsFilterChecker> storageProvider, a_2<BraraRiaInteractor> configProvider,
										  a_2<AccountView> clockProvider) {
		return new ComponentFactory(sessionProvider, profileProvider, userProvider, tokenProvider, walletProvider,
				settingsProvider, localeProvider, routerProvider, analyticsProvider, networkProvider, storageProvider,
				configProvider, clockProvider);
	}

	/**
	 * Builds from values that are already resolved, and each call creates a new
	 * SearchResultsViewModel. The id sits between the SearchSessionRepository and the
	 * SearchTransportFilter, mirroring the view model's constructor.
	 */
	public static SearchResultsViewModel createUnit(SearchController searchController, SearchActions searchActions,
													SearchEventHandler searchEventHandler, StateSource stateSource,
													PriceChartStore priceChartStore, SearchSessionRepository searchSessionRepository,
													String id, SearchTransportFilter searchTransportFilter,
													SubscriptionQueryFunction subscriptionQueryFunction,
													SearchSubscriptionStateSource searchSubscriptionStateSource,
													SearchSessionAnalytics searchSessionAnalytics,
													PriceSubsFilterChecker priceSubsFilterChecker,
													BraraRiaInteractor braraRiaInteractor,
													AccountView accountView) {
		return new SearchResultsViewModel(searchController, searchActions, searchEventHandler, stateSource,
				priceChartStore, searchSessionRepository, id, searchTransportFilter, subscriptionQueryFunction,
				searchSubscriptionStateSource, searchSessionAnalytics, priceSubsFilterChecker,
				braraRiaInteractor, accountView);
	}

	public SearchResultsViewModel buildUnit(String id) {
		// Every field is asked for its value again on each call, left to right as Java evaluates
		// arguments. Nothing is cached here, so two ids give two separate view models.
		return createUnit(sessionProvider.get(), profileProvider.get(),
				userProvider.get(), tokenProvider.get(), walletProvider.get(), settingsProvider.get(), id,
				localeProvider.get(), routerProvider.get(), analyticsProvider.get(),
				networkProvider.get(), storageProvider.get(), configProvider.get(),
				clockProvider.get()
		);
	}
}
