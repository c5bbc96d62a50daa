package app.geolocation

import app.baseurl.BaseUrlProvider
import app.httpclient.RetrofitFactory

/**
 * Supplies the base URL providers and Retrofit factory used to create the geo component.
 */
interface GeoDependencies {
    val ioDispatcher: BaseUrlProvider
    val mainDispatcher: BaseUrlProvider
    val config: RetrofitFactory
}
