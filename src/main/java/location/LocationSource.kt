/*
 * Exposes the last known location as a country code, delivered through a Single.
 */
package location

import app.locale.codes.CountryCode
import io.reactivex.rxjava3.core.Single

interface LocationSource {

    val lastLocation: Single<CountryCode>
}
