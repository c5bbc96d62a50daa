/*
 * Builds the API client on first use: apiClient needs httpClient, which needs a Volley request
 * queue created from the application.
 */
package app.di10

import api.ApiClient
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import network.HttpClient

interface ApiModule {
    val apiClient: ApiClient
}

internal class ApiModuleImpl(
    private val appContextModule: ApplicationContextModule,
) : ApiModule,
    ApplicationContextModule by appContextModule {

    /**
     * Lazy delegates let this be declared above the properties it reads, since none is evaluated
     * before first access.
     */
    override val apiClient: ApiClient by lazy {
        ApiClient(
            httpClient
        )
    }

    private val httpClient: HttpClient by lazy {
        HttpClient(requestQueue)
    }

    private val requestQueue: RequestQueue by lazy {
        Volley.newRequestQueue(getApplication())
    }
}
