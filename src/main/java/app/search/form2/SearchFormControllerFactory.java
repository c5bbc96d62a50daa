/*
 * Creates a SearchFormStoreImpl from a QueryHandler, a QueryFallback and a SearchFormState. get()
 * resolves the three providers in that order and makes a new store on every call, since nothing
 * here caches. Any sharing has to come from a caching wrapper around this factory.
 */
package app.search.form2;

import dagger.internal.Factory;
import javax.inject.Provider;
import query.handler.QueryFallback;
import query.handler.QueryHandler;
import searchform.SearchFormState;

public final class SearchFormControllerFactory implements Factory<SearchFormStoreImpl> {
    private final Provider<QueryHandler> queryHandlerProvider;
    private final Provider<QueryFallback> fallbackProvider;
    private final Provider<SearchFormState> stateProvider;

    public SearchFormControllerFactory(Provider<QueryHandler> queryHandlerProvider, Provider<QueryFallback> fallbackProvider, Provider<SearchFormState> stateProvider) {
        this.queryHandlerProvider = queryHandlerProvider;
        this.fallbackProvider = fallbackProvider;
        this.stateProvider = stateProvider;
    }

    public static SearchFormControllerFactory create(Provider<QueryHandler> queryHandlerProvider, Provider<QueryFallback> fallbackProvider, Provider<SearchFormState> stateProvider) {
        return new SearchFormControllerFactory(queryHandlerProvider, fallbackProvider, stateProvider);
    }

    /**
     * Needs no null check on its result, because a constructor call never yields null.
     */
    public static SearchFormStoreImpl provideSession(QueryHandler queryHandler, QueryFallback fallback, SearchFormState searchFormState) {
        return new SearchFormStoreImpl(queryHandler, fallback, searchFormState);
    }

    @Override
    public SearchFormStoreImpl get() {
        return provideSession(queryHandlerProvider.get(), fallbackProvider.get(), stateProvider.get());
    }
}
