/*
 * Creates a TravelApi by handing the dependencies and the default document country code to
 * TravelApiFactory's factory.
 */
package app.travel3

import util.TravelApiFactory

fun TravelApi.ApiHolder.createApi(
    deps: TravelApiDependencies,
    defaultDocumentCountryCode: String
): TravelApi {
    val factoryRef = TravelApiFactory
    return factoryRef.factory().create(deps, defaultDocumentCountryCode)
}
