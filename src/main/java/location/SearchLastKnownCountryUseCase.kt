package location

import app.currency.CountryISOa2
import io.reactivex.rxjava3.core.Single

/**
 * The country of the device's last known location. Fails when there is no last location or no
 * country is found for it.
 */
class SearchLastKnownCountryUseCase(
    private val locationSource: LocationSource,
) {

    operator fun invoke(): Single<CountryISOa2> =
        locationSource.lastLocation.map { CountryISOa2(it.code) }
}
