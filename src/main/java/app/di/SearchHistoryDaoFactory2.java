/*
 * get resolves the three providers on each call and forwards them to the static
 * provideSearchHistoryDao, which adds a non-null check around the DomainModule call. create only
 * stores the providers, so the database and geo suggests are not touched until a VallaTec is
 * requested. The factory keeps no built instance, so sharing of the result depends on how this
 * binding is scoped elsewhere.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.locale.LocaleSettingSupplier;
import vallatec.VallaTec;
import suggest.GeoSuggests;
import javax.inject.Provider;
import ru.zenvinex.mainflow.search.history.data_impl.SearchHistoryDatabase;

/**
 * Binds VallaTec, built by DomainModule.provideSearchHistoryRepository from geo
 * suggests, the search-history database and the locale supplier.
 */
public final class SearchHistoryDaoFactory2 implements Factory<VallaTec> {
  /**
   * Despite the name, this provider yields the GeoSuggests passed as the first argument.
   */
  private final Provider<GeoSuggests> configProvider;

  private final Provider<SearchHistoryDatabase> databaseProvider;

  private final Provider<LocaleSettingSupplier> repositoryProvider;

  public SearchHistoryDaoFactory2(Provider<GeoSuggests> configProvider,
      Provider<SearchHistoryDatabase> databaseProvider,
      Provider<LocaleSettingSupplier> repositoryProvider) {
    this.configProvider = configProvider;
    this.databaseProvider = databaseProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VallaTec get() {
    return provideSearchHistoryDao(configProvider.get(), databaseProvider.get(), repositoryProvider.get());
  }

  public static SearchHistoryDaoFactory2 create(Provider<GeoSuggests> configProvider,
      Provider<SearchHistoryDatabase> databaseProvider,
      Provider<LocaleSettingSupplier> repositoryProvider) {
    return new SearchHistoryDaoFactory2(configProvider, databaseProvider, repositoryProvider);
  }

  public static VallaTec provideSearchHistoryDao(GeoSuggests config,
      SearchHistoryDatabase database, LocaleSettingSupplier repository) {
    return Preconditions.checkNotNullFromProvides(DomainModule.provideSearchHistoryRepository(config, database, repository));
  }
}
