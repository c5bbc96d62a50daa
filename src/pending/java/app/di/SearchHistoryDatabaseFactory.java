package app.di;

import af.d_2;
import af.g_2;
import android.content.Context;
import rh.a_2;
import ru.zenvinex.mainflow.search.history.data_impl.SearchHistoryDatabase;

public final class SearchHistoryDatabaseFactory implements d_2<SearchHistoryDatabase> {

    private final a_2<Context> contextProvider;

    public SearchHistoryDatabaseFactory(a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static SearchHistoryDatabaseFactory create(a_2<Context> contextProvider) {
        return new SearchHistoryDatabaseFactory(contextProvider);
    }

    @Override
    public SearchHistoryDatabase get() {
        return provide(contextProvider.get());
    }

    /**
     * Nothing in this class keeps the database, so every get() calls
     * DomainModule.provideSearchHistoryDatabase again with the current Context.
     */
    public static SearchHistoryDatabase provide(Context context) {
        return g_2.d(DomainModule.provideSearchHistoryDatabase(context));
    }
}
