package cyrovia.di

import cyrovia.api.CyroviaApi as CyroviaService
import cyrovia.api.configureGson as registerCyroviaConverters
import baseurl.BaseUrl
import network.RetrofitFactory

/**
 * The service is created once, at construction, against the given base URL.
 */
internal class CyroviaApi(
    baseCyroviaUrl: BaseUrl,
    retrofitFactory: RetrofitFactory,
) {
    // Builds the client with the cyrovia Gson converters and creates the service from it
    val api: CyroviaService = retrofitFactory
        .build(baseCyroviaUrl) { it.registerCyroviaConverters() }
        .create(CyroviaService::class.java)
}
