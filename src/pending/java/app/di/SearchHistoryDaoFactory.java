package app.di;

import ru.zenvinex.mainflow.search.history.data_impl.SearchHistoryDatabase;
import search.history.SearchHistory;

public final class SearchHistoryDaoFactory implements af.d_2<SearchHistory> {
  private final rh.a_2<SearchHistoryDatabase> provider;

  public SearchHistoryDaoFactory(rh.a_2<SearchHistoryDatabase> provider) {
    this.provider = provider;
  }

  public static SearchHistoryDaoFactory create(rh.a_2<SearchHistoryDatabase> provider) {
    return new SearchHistoryDaoFactory(provider);
  }

  /**
   * Returns the SearchHistory repository from SearchHistoryModule for the given database. The
   * database provider is consulted on every get().
   */
  public static SearchHistory provideSearchHistoryDao(SearchHistoryDatabase database) {
    return af.g_2.d(SearchHistoryModule.getSearchHistoryRepository(database));
  }

  @Override
  public SearchHistory get() {
    return provideSearchHistoryDao(provider.get());
  }
}
