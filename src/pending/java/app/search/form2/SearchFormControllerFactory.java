package app.search.form2;

import af.d_2;
import rh.a_2;
import query.handler.QueryFallback;
import query.handler.QueryHandler;
import searchform.SearchFormState;

/**
 * Creates a new SearchFormController per get(). Holding providers instead of values defers every
 * lookup until that call.
 */
public final class SearchFormControllerFactory implements d_2<SearchFormController> {
    private final a_2<QueryHandler> queryHandlerProvider;
    private final a_2<QueryFallback> fallbackProvider;
    private final a_2<SearchFormState> stateProvider;

    public SearchFormControllerFactory(a_2<QueryHandler> queryHandlerProvider, a_2<QueryFallback> fallbackProvider, a_2<SearchFormState> stateProvider) {
        this.queryHandlerProvider = queryHandlerProvider;
        this.fallbackProvider = fallbackProvider;
        this.stateProvider = stateProvider;
    }

    public static SearchFormControllerFactory create(a_2<QueryHandler> queryHandlerProvider, a_2<QueryFallback> fallbackProvider, a_2<SearchFormState> stateProvider) {
        return new SearchFormControllerFactory(queryHandlerProvider, fallbackProvider, stateProvider);
    }

    /**
     * Static, so a controller can be built from ready values without providers.
     */
    public static SearchFormController provideSession(QueryHandler queryHandler, QueryFallback fallback, SearchFormState searchFormState) {
        return new SearchFormController(queryHandler, fallback, searchFormState);
    }

    @Override
    public SearchFormController get() {
        // Resolved in order: handler, then fallback, then state. If any provider throws, no
        // controller is built.
        return provideSession(queryHandlerProvider.get(), fallbackProvider.get(), stateProvider.get());
    }
}
