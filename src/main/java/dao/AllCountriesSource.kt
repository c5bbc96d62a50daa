package dao

import io.reactivex.rxjava3.core.Single
import ru.zenvinex.suggests.android.data.model.CountryEntity

interface AllCountriesSource {
    /**
     * Every country of the table, ordered by its search index.
     */
    fun getAll(): Single<List<CountryEntity>>
}
