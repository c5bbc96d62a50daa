/*
 * Fetches the advertising id from Google Play services for AdvertisingIdSource. The blocking
 * lookup runs on the io scheduler, and its exceptions reach subscribers as Single errors.
 */
package app.device

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import java.io.IOException
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.environment.LimitAdTrackingEnabled

class GoogleAdvertisingIdSource(private val context: Context) : AdvertisingIdSource {
    override fun getAdvertisingId(): Single<String> {
        // The lookup blocks and must not run on the main thread, so it is moved to io.
        return Single.fromCallable { fetchAdvertisingId() }.subscribeOn(Schedulers.io())
    }

    @Throws(
        GooglePlayServicesNotAvailableException::class,
        GooglePlayServicesRepairableException::class,
        IOException::class,
    )
    private fun fetchAdvertisingId(): String {
        val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
        // Limited ad tracking is signalled as an error instead of returning the id.
        if (adInfo.isLimitAdTrackingEnabled) {
            throw LimitAdTrackingEnabled()
        }
        return adInfo.id!!
    }
}
