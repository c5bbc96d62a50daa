package app.countries

import io.reactivex.rxjava3.core.Single
import ru.zenvinex.core.main.model.Country

/**
 * Получение списка стран.
 */
interface CountryRepository {

    /**
     * Загрузить список стран
     */
    fun loadCountries(
        bookingToken: String?
    ): Single<List<Country>>
}
