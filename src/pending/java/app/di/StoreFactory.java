package app.di;

import af.d_2;
import af.g_2;
import analytics.Analytics;
import app.config5.AppConfigRepo;
import app.filters.SearchSessionRepository;
import app.search3.SearchQueryUpdater;
import rh.a_2;

/**
 * Builds SearchSessionRepository through DomainModule.provideSearchFormPrefiller from the query
 * updater, analytics and app config.
 */
public final class StoreFactory implements d_2<SearchSessionRepository> {

    private final a_2<SearchQueryUpdater> searchQueryUpdaterProvider;
    private final a_2<Analytics> analyticsProvider;
    private final a_2<AppConfigRepo> appConfigRepoProvider;

    public StoreFactory(a_2<SearchQueryUpdater> searchQueryUpdaterProvider, a_2<Analytics> analyticsProvider,
            a_2<AppConfigRepo> appConfigRepoProvider) {
        this.searchQueryUpdaterProvider = searchQueryUpdaterProvider;
        this.analyticsProvider = analyticsProvider;
        this.appConfigRepoProvider = appConfigRepoProvider;
    }

    public static StoreFactory create(a_2<SearchQueryUpdater> searchQueryUpdaterProvider,
            a_2<Analytics> analyticsProvider, a_2<AppConfigRepo> appConfigRepoProvider) {
        return new StoreFactory(searchQueryUpdaterProvider, analyticsProvider, appConfigRepoProvider);
    }

    @Override
    public SearchSessionRepository get() {
        a_2<SearchQueryUpdater> searchQueryUpdater = this.searchQueryUpdaterProvider;
        a_2<Analytics> analytics = this.analyticsProvider;
        a_2<AppConfigRepo> appConfigRepo = this.appConfigRepoProvider;
        // Arguments are evaluated left to right, so the query updater is obtained first and the
        // app config last.
        return provide(searchQueryUpdater.get(), analytics.get(), appConfigRepo.get());
    }

    /**
     * featureFlags receives the Analytics and serializer the AppConfigRepo. They are forwarded by
     * position, so the order updater, analytics, config must hold.
     */
    public static SearchSessionRepository provide(SearchQueryUpdater searchQueryUpdater, Analytics featureFlags,
            AppConfigRepo serializer) {
        return g_2.d(
                DomainModule.provideSearchFormPrefiller(searchQueryUpdater, featureFlags, serializer));
    }
}
