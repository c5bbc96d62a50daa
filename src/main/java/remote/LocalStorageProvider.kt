package remote

import suggests.SuggestsDependencies

/**
 * Hands the suggests' data source the local place store (ports, cities, countries) it reads.
 */
interface LocalStorageProvider {

    fun getLocalStorage(): SuggestsDependencies
}
