/*
 * Dagger factory producing a SearchSessionRepository through
 * DomainModule.provideSearchFormPrefiller from a SearchQueryUpdater, Analytics and an
 * AppConfigRepo. get() copies the three provider fields into locals and resolves them left to
 * right, so the query updater is requested first and a failure there leaves the other two
 * unrequested.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import analytics.Analytics;
import app.config5.AppConfigRepo;
import app.filters.SearchSessionRepository;
import app.search3.SearchQueryUpdater;
import javax.inject.Provider;

public final class StoreFactory implements Factory<SearchSessionRepository> {

    private final Provider<SearchQueryUpdater> searchQueryUpdaterProvider;
    private final Provider<Analytics> analyticsProvider;
    private final Provider<AppConfigRepo> appConfigRepoProvider;

    public StoreFactory(Provider<SearchQueryUpdater> searchQueryUpdaterProvider, Provider<Analytics> analyticsProvider,
            Provider<AppConfigRepo> appConfigRepoProvider) {
        this.searchQueryUpdaterProvider = searchQueryUpdaterProvider;
        this.analyticsProvider = analyticsProvider;
        this.appConfigRepoProvider = appConfigRepoProvider;
    }

    public static StoreFactory create(Provider<SearchQueryUpdater> searchQueryUpdaterProvider,
            Provider<Analytics> analyticsProvider, Provider<AppConfigRepo> appConfigRepoProvider) {
        return new StoreFactory(searchQueryUpdaterProvider, analyticsProvider, appConfigRepoProvider);
    }

    @Override
    public SearchSessionRepository get() {
        Provider<SearchQueryUpdater> searchQueryUpdater = this.searchQueryUpdaterProvider;
        Provider<Analytics> analytics = this.analyticsProvider;
        Provider<AppConfigRepo> appConfigRepo = this.appConfigRepoProvider;
        return provide(searchQueryUpdater.get(), analytics.get(), appConfigRepo.get());
    }

    /**
     * The names do not follow the types: featureFlags holds the Analytics and serializer the
     * AppConfigRepo. Both go to the module method unchecked, and a null result raises
     * NullPointerException.
     */
    public static SearchSessionRepository provide(SearchQueryUpdater searchQueryUpdater, Analytics featureFlags,
            AppConfigRepo serializer) {
        return Preconditions.checkNotNullFromProvides(
                DomainModule.provideSearchFormPrefiller(searchQueryUpdater, featureFlags, serializer));
    }
}
