package dao

import io.reactivex.rxjava3.core.Single
import ru.zenvinex.suggests.android.data.model.CountryEntity

interface AllCountriesSource {
    /**
     * The list may contain null entries, so callers must filter or handle them.
     */
    fun getAll(): Single<List<CountryEntity?>>
}
