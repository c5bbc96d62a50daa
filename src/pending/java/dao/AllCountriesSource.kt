package dao

import qg.v_2
import ru.zenvinex.suggests.android.data.model.CountryEntity

interface AllCountriesSource {
    /**
     * The list may contain null entries, so callers must filter or handle them.
     */
    fun getAll(): v_2<List<CountryEntity?>>
}
