package api

import dictionaries.DictionaryResult
import retrofit2.http.GET

/**
 * The directory of the banks that pay by SBP (fast payments), as the booking API serves it.
 */
interface SbpBanksApi {

    @GET("sbp/banks.json")
    suspend fun fetchDictionaries(): DictionaryResult
}
