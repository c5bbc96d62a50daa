/*
 * Dagger factory for the SearchHistoryDatabase, built by DomainModule.provideSearchHistoryDatabase
 * from an Android Context. Each get() fetches the Context and calls the module method again, so
 * whether one database object is shared is decided outside this class; a null result raises
 * NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import android.content.Context;
import javax.inject.Provider;
import ru.zenvinex.mainflow.search.history.data_impl.SearchHistoryDatabase;

public final class SearchHistoryDatabaseFactory implements Factory<SearchHistoryDatabase> {

    private final Provider<Context> contextProvider;

    public SearchHistoryDatabaseFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static SearchHistoryDatabaseFactory create(Provider<Context> contextProvider) {
        return new SearchHistoryDatabaseFactory(contextProvider);
    }

    @Override
    public SearchHistoryDatabase get() {
        return provide(contextProvider.get());
    }

    public static SearchHistoryDatabase provide(Context context) {
        return Preconditions.checkNotNullFromProvides(DomainModule.provideSearchHistoryDatabase(context));
    }
}
