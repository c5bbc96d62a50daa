// Stand-in for the marketing/push platform SDK's facade: it keeps its state on the device and sends nothing.
package m8

import android.app.Application
import android.content.Context
import cloud.galvenor.mobile_sdk.GalvenorConfiguration
import cloud.galvenor.mobile_sdk.pushes.PushServiceHandler
import java.util.concurrent.ConcurrentHashMap

object GalvenorSdk {
    @Volatile
    var configuration: GalvenorConfiguration? = null
        private set

    @Volatile
    var pushServiceHandlers: List<PushServiceHandler> = emptyList()
        private set

    @Volatile
    var pushToken: String? = null
        private set

    /** Keys of the pushes received, each with the key of the button clicked, or "" when the push itself was clicked. */
    private val receivedPushes = ConcurrentHashMap<String, String>()

    @JvmStatic
    fun init(application: Application, configuration: GalvenorConfiguration, pushServiceHandlers: List<PushServiceHandler>) {
        this.configuration = configuration
        this.pushServiceHandlers = pushServiceHandlers.toList()
    }

    @JvmStatic
    fun updatePushToken(context: Context, token: String) {
        pushToken = token
    }

    @JvmStatic
    fun onPushReceived(context: Context, uniqueKey: String) {
        receivedPushes.putIfAbsent(uniqueKey, "")
    }

    @JvmStatic
    fun onPushClicked(context: Context, uniqueKey: String, buttonUniqueKey: String?) {
        receivedPushes[uniqueKey] = buttonUniqueKey.orEmpty()
    }

    /** The operation goes to the platform's server, which is not part of this build: it always fails, and nothing is sent. */
    @JvmStatic
    fun executeSyncOperation(
        context: Context,
        operationSystemName: String,
        operationBodyJson: String,
        onSuccess: (String) -> Unit,
        onError: (Exception) -> Unit,
    ) {
        onError(IllegalStateException("no marketing platform in this build: $operationSystemName was not sent"))
    }
}
