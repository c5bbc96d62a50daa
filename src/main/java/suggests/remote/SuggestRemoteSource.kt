package suggests.remote

import remote.LocalStorageProvider
import suggest.GeoSuggests
import suggest.GeoSuggestsImpl
import suggestion.NearbyCities

/**
 * The place suggests' source (RepositoryModule reads it as RemoteService): answers the geo
 * lookups from the local place store that [storageProvider] hands out.
 */
class SuggestRemoteSource private constructor(
    private val storageProvider: LocalStorageProvider,
) {

    private val geoSuggests: GeoSuggests by lazy {
        val storage = storageProvider.getLocalStorage()
        GeoSuggestsImpl(storage, NearbyCities(storage.getCityRepository()))
    }

    /**
     * The same lookups on every call, built on first use.
     */
    fun geoSuggests(): GeoSuggests = geoSuggests

    companion object {
        fun create(storageProvider: LocalStorageProvider): SuggestRemoteSource =
            SuggestRemoteSource(storageProvider)
    }
}
