/*
 * Serves the full country list from the DAO as suggestions, without filtering, subscribing on the
 * io scheduler and delivering results on the computation scheduler.
 */
package suggests

import dao.AllCountriesSource
import io.reactivex.rxjava3.core.Single
import suggestion.SuggestionsSource
import travel.model.Localized
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Имплементим интерфейс. Через конструктор происходит поиск в БД.
 */
class CountryRepository(
    private val countriesDao: AllCountriesSource
) : SuggestionsSource {

    override fun getSuggestions(): Single<out List<Localized>> {
        return countriesDao.getAll().applySchedulers()
    }

    /**
     * observeOn comes after subscribeOn, so only work downstream of the query moves to
     * computation.
     */
    private fun <T> Single<T>.applySchedulers(): Single<T> {
        return subscribeOn(Schedulers.io()).observeOn(Schedulers.computation())
    }
}
