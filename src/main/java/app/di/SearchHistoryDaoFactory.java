/*
 * Supplies a SearchHistory from SearchHistoryModule.getSearchHistoryRepository, given a
 * SearchHistoryDatabase. get() resolves the database on each call and hands it to the static
 * method, which callers already holding one can call directly.
 */
package app.di;

import ru.zenvinex.mainflow.search.history.data_impl.SearchHistoryDatabase;
import search.history.SearchHistory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchHistoryDaoFactory implements Factory<SearchHistory> {
  private final Provider<SearchHistoryDatabase> provider;

  public SearchHistoryDaoFactory(Provider<SearchHistoryDatabase> provider) {
    this.provider = provider;
  }

  public static SearchHistoryDaoFactory create(Provider<SearchHistoryDatabase> provider) {
    return new SearchHistoryDaoFactory(provider);
  }

  public static SearchHistory provideSearchHistoryDao(SearchHistoryDatabase database) {
    // A null repository from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(SearchHistoryModule.getSearchHistoryRepository(database));
  }

  @Override
  public SearchHistory get() {
    return provideSearchHistoryDao(provider.get());
  }
}
