package suggests

import dao.AllCountriesSource
import qg.v_2
import suggestion.SuggestionsSource
import travel.model.Localized

/**
 * Имплементим интерфейс. Через конструктор происходит поиск в БД.
 */
class CountryRepository(
    private val countriesDao: AllCountriesSource
) : SuggestionsSource {

    /**
     * Returns every country at once with no filtering. The result passes through applySchedulers.
     */
    override fun getSuggestions(): v_2<out List<Localized>> {
        return countriesDao.getAll().applySchedulers()
    }

    private fun <T> v_2<T>.applySchedulers(): v_2<T> {
        return O(oh.a_2.c()).D(oh.a_2.a())
    }
}
