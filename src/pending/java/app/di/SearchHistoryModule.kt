package app.di

import app.booking.component.BookingDependencies
import app.booking.component.createBookingComponent
import search.history.SearchHistory
import search.history.SearchHistoryRepository
import app.searchhistory2.SearchHistoryRepositoryImpl
import dagger.Module
import dagger.Provides
import ru.zenvinex.mainflow.search.history.data_impl.SearchHistoryDatabase

@Module
interface SearchHistoryModule {
  companion object {
    @Provides
    @JvmStatic
    fun getSearchHistoryRepository(
      searchHistoryDatabase: SearchHistoryDatabase
    ): SearchHistory {
      // Only the repository is exposed to the booking component. searchHistoryDao() is called
      // while the dependency object is built, not on each getSearchRequestInfo call.
      return SearchHistory.createBookingComponent(
        object : BookingDependencies {
          // Built once, when the dependencies are created
          override val searchRequestInfo: SearchHistoryRepository =
            SearchHistoryRepositoryImpl(searchHistoryDatabase.searchHistoryDao())
        }
      )
    }
  }
}
