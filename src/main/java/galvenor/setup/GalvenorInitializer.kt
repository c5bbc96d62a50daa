/*
 * Starts the Galvenor SDK for the app. It reads a token from string resources and derives a device
 * id from the brand. It then builds an enabled configuration and passes it to GalvenorSdk.init
 * with the push handler from galvenorSettings.
 */
package galvenor.setup

import android.app.Application
import android.content.Context
import cloud.galvenor.mobile_sdk.GalvenorConfiguration
import m8.GalvenorSdk
import galvenor.GalvenorPlatform
import resources.StringResources
import ru.zenvinex.core.main.model.AppBrand
import ru.zenvinex.galvenor.tools.GalvenorRequests

class GalvenorInitializer(
    private val application: Application,
    private val appBrand: AppBrand,
) : GalvenorPlatform {

    override fun initialize() {
        val context: Context = application

        val galvenorToken: String = context.getString(StringResources.GALVENOR_TOKEN)
        val deviceUuid = GalvenorRequests.endpointId(appBrand)

        // setEnabled(true) is applied unconditionally, so no brand or environment turns the SDK
        // off here.
        val config: GalvenorConfiguration = GalvenorConfiguration.Builder(
            context,
            galvenorToken,
            deviceUuid
        )
            .setEnabled(true)
            .build()

        // galvenorSettings is the only item passed in the list next to the configuration.
        GalvenorSdk.init(
            application,
            config,
            listOf(galvenorSettings)
        )
    }
}
