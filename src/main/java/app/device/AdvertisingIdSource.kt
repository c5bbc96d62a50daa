package app.device

import io.reactivex.rxjava3.core.Single

interface AdvertisingIdSource {
    /**
     * Implementations hand back the advertising id wrapped in Single.
     */
    fun getAdvertisingId(): Single<String>
}
