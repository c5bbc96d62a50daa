package app.countries

import qg.v_2
import ru.zenvinex.core.main.model.Country

/**
 * Получение списка стран.
 */
interface CountryRepository {

    /**
     * Загрузить список стран
     */
    fun loadCountries(
        bookingToken: String
    ): v_2<List<Country>>
}
