/*
 * Lists what the geolocation component takes from its host: two BaseUrlProvider values and a
 * RetrofitFactory.
 */
package app.geolocation

import hosts.BaseUrlProvider
import network.RetrofitFactory

interface GeoDependencies {
    val ioDispatcher: BaseUrlProvider
    val mainDispatcher: BaseUrlProvider
    val config: RetrofitFactory
}
