/*
 * Assisted factory for SearchResultsViewModel: the constructor stores thirteen providers, and
 * build combines a caller-supplied String with one freshly obtained value from each provider to
 * construct a new view model through createComponent. SubcomponentBuilder wraps an instance of
 * this class to expose it as SearchResultsViewModel.Factory. Nothing is fetched from the providers
 * until build runs, so all lookups happen per build rather than at construction.
 */
package app.inject;

import app.config5.AppConfigRepo;
import app.filters.DateFormatter;
import app.filters.SearchController;
import app.filters.SearchSessionRepository;
import app.locale.LocaleSettingSupplier;
import app.locale.LocalizationSettingSupplier;
import app.resources3.SearchEventHandler;
import environment.AppEnvironmentRepository;
import brand.BrandFlagSource;
import javax.inject.Provider;
import search.transport.SearchTransportFilter;
import search.transport.TransportCategoryResolver;
import suggest.GeoSuggests;

public final class ComponentModule {

    /**
     * One provider for each view-model dependency except the String value; each is queried anew on
     * every build, so whether two view models share an object depends on the provider's own
     * scoping.
     */
    private final Provider<AppConfigRepo> appConfigRepoProvider;
    private final Provider<SearchController> searchControllerProvider;
    private final Provider<DateFormatter> dateFormatterProvider;
    private final Provider<SearchActions> searchResultsActionsProvider;
    private final Provider<SearchSessionRepository> searchSessionRepositoryProvider;
    private final Provider<SearchEventHandler> searchEventHandlerProvider;
    private final Provider<GeoSuggests> geoSuggestsProvider;
    private final Provider<LocaleSettingSupplier> localeSettingSupplierProvider;
    private final Provider<LocalizationSettingSupplier> localizationSettingSupplierProvider;
    private final Provider<SearchTransportFilter> searchTransportFilterProvider;
    private final Provider<BrandFlagSource> flagSourceProvider;
    private final Provider<AppEnvironmentRepository> appEnvironmentRepositoryProvider;
    private final Provider<TransportCategoryResolver> transportCategoryResolverProvider;

    /**
     * Only stores the providers; nothing is fetched here, so a provider that fails does so at the
     * first build, not at construction.
     */
    public ComponentModule(
            Provider<AppConfigRepo> appConfigRepoProvider,
            Provider<SearchController> searchControllerProvider,
            Provider<DateFormatter> dateFormatterProvider,
            Provider<SearchActions> searchResultsActionsProvider,
            Provider<SearchSessionRepository> searchSessionRepositoryProvider,
            Provider<SearchEventHandler> searchEventHandlerProvider,
            Provider<GeoSuggests> geoSuggestsProvider,
            Provider<LocaleSettingSupplier> localeSettingSupplierProvider,
            Provider<LocalizationSettingSupplier> localizationSettingSupplierProvider,
            Provider<SearchTransportFilter> searchTransportFilterProvider,
            Provider<BrandFlagSource> flagSourceProvider,
            Provider<AppEnvironmentRepository> appEnvironmentRepositoryProvider,
            Provider<TransportCategoryResolver> transportCategoryResolverProvider) {
        this.appConfigRepoProvider = appConfigRepoProvider;
        this.searchControllerProvider = searchControllerProvider;
        this.dateFormatterProvider = dateFormatterProvider;
        this.searchResultsActionsProvider = searchResultsActionsProvider;
        this.searchSessionRepositoryProvider = searchSessionRepositoryProvider;
        this.searchEventHandlerProvider = searchEventHandlerProvider;
        this.geoSuggestsProvider = geoSuggestsProvider;
        this.localeSettingSupplierProvider = localeSettingSupplierProvider;
        this.localizationSettingSupplierProvider = localizationSettingSupplierProvider;
        this.searchTransportFilterProvider = searchTransportFilterProvider;
        this.flagSourceProvider = flagSourceProvider;
        this.appEnvironmentRepositoryProvider = appEnvironmentRepositoryProvider;
        this.transportCategoryResolverProvider = transportCategoryResolverProvider;
    }

    /**
     * Static alternative to the constructor, taking the providers in the same order.
     */
    public static ComponentModule create(
            Provider<AppConfigRepo> appConfigRepoProvider,
            Provider<SearchController> searchControllerProvider,
            Provider<DateFormatter> dateFormatterProvider,
            Provider<SearchActions> searchResultsActionsProvider,
            Provider<SearchSessionRepository> searchSessionRepositoryProvider,
            Provider<SearchEventHandler> searchEventHandlerProvider,
            Provider<GeoSuggests> geoSuggestsProvider,
            Provider<LocaleSettingSupplier> localeSettingSupplierProvider,
            Provider<LocalizationSettingSupplier> localizationSettingSupplierProvider,
            Provider<SearchTransportFilter> searchTransportFilterProvider,
            Provider<BrandFlagSource> flagSourceProvider,
            Provider<AppEnvironmentRepository> appEnvironmentRepositoryProvider,
            Provider<TransportCategoryResolver> transportCategoryResolverProvider) {
        return new ComponentModule(appConfigRepoProvider, searchControllerProvider, dateFormatterProvider, searchResultsActionsProvider, searchSessionRepositoryProvider, searchEventHandlerProvider, geoSuggestsProvider, localeSettingSupplierProvider, localizationSettingSupplierProvider, searchTransportFilterProvider, flagSourceProvider, appEnvironmentRepositoryProvider, transportCategoryResolverProvider);
    }

    // Builds the view model for the given value; every other dependency comes from its provider.
    public SearchResultsViewModel build(String value) {
        // Providers are read in argument order and the value goes in eighth, after geoSuggests and
        // before localeSettingSupplier, matching createComponent's signature; the value is passed
        // through with no null or empty check. For example, build("a") followed by build("b")
        // makes 26 provider get calls and yields two separate view models that differ in value.
        return createComponent(appConfigRepoProvider.get(), searchControllerProvider.get(), dateFormatterProvider.get(), searchResultsActionsProvider.get(), searchSessionRepositoryProvider.get(), searchEventHandlerProvider.get(), geoSuggestsProvider.get(), value, localeSettingSupplierProvider.get(), localizationSettingSupplierProvider.get(), searchTransportFilterProvider.get(), flagSourceProvider.get(), appEnvironmentRepositoryProvider.get(), transportCategoryResolverProvider.get());
    }

    /**
     * Direct path for callers that already hold instances: it maps each argument one to one, in
     * the same order, onto the SearchResultsViewModel constructor with no validation.
     */
    public static SearchResultsViewModel createComponent(AppConfigRepo appConfigRepo, SearchController searchController, DateFormatter dateFormatter, SearchActions searchResultsActions, SearchSessionRepository searchSessionRepository, SearchEventHandler searchEventHandler, GeoSuggests geoSuggests, String value, LocaleSettingSupplier localeSettingSupplier, LocalizationSettingSupplier localizationSettingSupplier, SearchTransportFilter searchTransportFilter, BrandFlagSource flagSource, AppEnvironmentRepository appEnvironmentRepository, TransportCategoryResolver transportCategoryResolver) {
        return new SearchResultsViewModel(appConfigRepo, searchController, dateFormatter, searchResultsActions, searchSessionRepository, searchEventHandler, geoSuggests, value, localeSettingSupplier, localizationSettingSupplier, searchTransportFilter, flagSource, appEnvironmentRepository, transportCategoryResolver);
    }
}
