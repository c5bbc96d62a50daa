/*
 * Answers, for each ExternalService, whether it can be used on this device. Google Play Services
 * counts as usable unless it is reported invalid or disabled.
 */
package app.config5

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight

internal class PlayServicesChecker(
    private val appContext: Context,
) : (ExternalService) -> Boolean {

    private fun isPlayServicesAvailable(): Boolean {
        val availabilityStatus = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(appContext)
        // Any other status, such as missing or update required, still returns true.
        return availabilityStatus != ConnectionResult.SERVICE_INVALID &&
            availabilityStatus != ConnectionResult.SERVICE_DISABLED
    }

    override fun invoke(platform: ExternalService) = when (platform) {
        ExternalService.GOOGLE_PLAY_SERVICES -> isPlayServicesAvailable()
    }
}
