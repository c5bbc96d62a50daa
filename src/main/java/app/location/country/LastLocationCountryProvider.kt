/*
 * Resolves the device's last known location to a country code, exposed through LocationSource as
 * an RxJava Single. The lastLocation getter asks the fused location client for its last location,
 * converts that Task with toSingle, then flatMaps the Location into a reverse geocode. When
 * isAtLeast33 is true, the listener-based Geocoder call completes a SingleEmitter; otherwise the
 * blocking overload runs in fromCallable. Both paths read only the first address and fail with the
 * same message if it has no country code.
 */
package app.location.country

import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import androidx.annotation.RequiresApi
import app.locale.codes.CountryCode
import app.ui.isAtLeast33
import com.google.android.gms.location.LocationServices
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import location.LocationSource
import io.reactivex.rxjava3.schedulers.Schedulers

class LastLocationCountryProvider(
    applicationContext: Context,
) : LocationSource {

    private val context: Context = applicationContext

    /**
     * This is a custom getter, so each read calls the fused client again and returns a new Single;
     * a null last location fails it with "result is null" from toSingle.
     */
    @get:SuppressLint("MissingPermission")
    override val lastLocation: Single<CountryCode> get() =
        LocationServices.getFusedLocationProviderClient(context)
            .lastLocation
            .toSingle()
            .flatMap(::getCountryFromLocation)

    private fun getCountryFromLocation(location: Location): Single<CountryCode> {
        val request: Single<CountryCode> = when {
            isAtLeast33 -> getCountryFromEmitter(location)
            else -> getCountryFromGeocoder(location)
        }

        // subscribeOn moves the subscription, and with it the geocoder call, onto the scheduler
        // returned by Schedulers.io().
        return request
            .subscribeOn(Schedulers.io())
    }

    @Suppress("Deprecation")
    private fun getCountryFromGeocoder(location: Location): Single<CountryCode> =
        Single.fromCallable {
            // A null or empty address list, or a missing country code, reaches error(), whose
            // IllegalStateException fromCallable delivers as onError.
            Geocoder(context).getFromLocation(location.latitude, location.longitude, 1)
                ?.firstOrNull()
                ?.countryCode
                ?.let { CountryCode(it) }
                ?: error("geocoder can't found country")
        }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun getCountryFromEmitter(location: Location): Single<CountryCode> {
        return Single.create { emitter ->
            geocodeToEmitter(location, emitter)
        }
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun geocodeToEmitter(location: Location, emitter: SingleEmitter<CountryCode>) {
        val geocoder = Geocoder(context)

        val onResult = object : Geocoder.GeocodeListener {
            override fun onGeocode(addresses: MutableList<Address>) {
                onGeocodeResult(emitter, addresses)
            }

            override fun onError(errorMessage: String?) {
                // A null errorMessage still yields an Exception, only with a null message.
                emitter.onError(Exception(errorMessage))
            }
        }

        geocoder.getFromLocation(
            location.latitude,
            location.longitude,
            1,
            onResult,
        )
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun onGeocodeResult(emitter: SingleEmitter<CountryCode>, addresses: List<Address>) {
        val firstAddress = addresses.firstOrNull()
        val countryCode: String? = firstAddress?.countryCode
        val result: CountryCode? = countryCode?.let { CountryCode(it) }

        // The elvis branch runs only when result is null, since onSuccess returns non-null Unit.
        result
            ?.let { emitter.onSuccess(it) }
            ?: emitter.onError(Exception("geocoder can't found country"))
    }
}
