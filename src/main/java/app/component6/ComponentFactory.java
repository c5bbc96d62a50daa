/*
 * Builds SearchResultsViewModel objects that need one value known only at call time, a String id,
 * alongside thirteen injected dependencies. The constructor or create() stores thirteen providers.
 * buildUnit(id) resolves each of them, slots the id into seventh position and hands everything to
 * createUnit, which calls the view-model constructor. ComponentFactoryProvider wraps an instance
 * of this class so callers get the view-model through SearchResultsViewModel.Factory.create(id)
 * rather than by direct injection.
 */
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

import javax.inject.Provider;

public final class ComponentFactory {

	/**
	 * Field names here do not follow the types they hold, so trace dependencies by the generic
	 * type. For example, sessionProvider supplies the SearchController, tokenProvider the
	 * StateSource, walletProvider the PriceChartStore, routerProvider the
	 * SubscriptionQueryFunction and clockProvider the AccountView.
	 */
	private final Provider<SearchController> sessionProvider;
	private final Provider<SearchActions> profileProvider;
	private final Provider<SearchEventHandler> userProvider;
	private final Provider<StateSource> tokenProvider;
	private final Provider<PriceChartStore> walletProvider;
	private final Provider<SearchSessionRepository> settingsProvider;
	private final Provider<SearchTransportFilter> localeProvider;
	private final Provider<SubscriptionQueryFunction> routerProvider;
	private final Provider<SearchSubscriptionStateSource> analyticsProvider;
	private final Provider<SearchSessionAnalytics> networkProvider;
	private final Provider<PriceSubsFilterChecker> storageProvider;
	private final Provider<BraraRiaInteractor> configProvider;
	private final Provider<AccountView> clockProvider;

	/**
	 * Stores the providers without calling get(), so none of the thirteen dependencies is created
	 * until buildUnit runs.
	 */
	public ComponentFactory(Provider<SearchController> sessionProvider, Provider<SearchActions> profileProvider,
							Provider<SearchEventHandler> userProvider, Provider<StateSource> tokenProvider,
							Provider<PriceChartStore> walletProvider, Provider<SearchSessionRepository> settingsProvider,
							Provider<SearchTransportFilter> localeProvider, Provider<SubscriptionQueryFunction> routerProvider,
							Provider<SearchSubscriptionStateSource> analyticsProvider, Provider<SearchSessionAnalytics> networkProvider,
							Provider<PriceSubsFilterChecker> storageProvider, Provider<BraraRiaInteractor> configProvider,
							Provider<AccountView> clockProvider) {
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

	public static ComponentFactory create(Provider<SearchController> sessionProvider, Provider<SearchActions> profileProvider,
										  Provider<SearchEventHandler> userProvider, Provider<StateSource> tokenProvider,
										  Provider<PriceChartStore> walletProvider, Provider<SearchSessionRepository> settingsProvider,
										  Provider<SearchTransportFilter> localeProvider, Provider<SubscriptionQueryFunction> routerProvider,
										  Provider<SearchSubscriptionStateSource> analyticsProvider, Provider<SearchSessionAnalytics> networkProvider,
										  Provider<PriceSubsFilterChecker> storageProvider, Provider<BraraRiaInteractor> configProvider,
										  Provider<AccountView> clockProvider) {
		return new ComponentFactory(sessionProvider, profileProvider, userProvider, tokenProvider, walletProvider,
				settingsProvider, localeProvider, routerProvider, analyticsProvider, networkProvider, storageProvider,
				configProvider, clockProvider);
	}

	/**
	 * The id sits seventh, between the SearchSessionRepository and the SearchTransportFilter,
	 * matching the SearchResultsViewModel constructor. buildUnit passes it by position, so moving
	 * it here means moving it there too.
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

	/**
	 * Each call resolves all thirteen providers again and builds a separate view-model for the
	 * given id. For example, buildUnit("a") then buildUnit("b") yields two view-models, each
	 * holding its own id, with dependencies being whatever the providers return on each call. The
	 * id is passed through unchanged, so a null or empty id reaches the constructor as is.
	 */
	public SearchResultsViewModel buildUnit(String id) {
		return createUnit(sessionProvider.get(), profileProvider.get(),
				userProvider.get(), tokenProvider.get(), walletProvider.get(), settingsProvider.get(), id,
				localeProvider.get(), routerProvider.get(), analyticsProvider.get(),
				networkProvider.get(), storageProvider.get(), configProvider.get(),
				clockProvider.get()
		);
	}
}
