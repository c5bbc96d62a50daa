// Stand-in for the marketing/push platform SDK's facade: it keeps its state on the device; a sync operation goes to the
// platform server that the system property `galvenor.url` names (here the stand-in server's `marketing/v3/operations/sync`),
// and without it nothing is sent and the operation fails.
package m8

import android.app.Application
import android.content.Context
import cloud.galvenor.mobile_sdk.GalvenorConfiguration
import cloud.galvenor.mobile_sdk.pushes.PushServiceHandler
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

object GalvenorSdk {
    const val SERVER_PROPERTY = "galvenor.url"
    private val SENDER = Executors.newSingleThreadExecutor { Thread(it, "galvenor-sync").apply { isDaemon = true } }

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

    /**
     * Off the caller's thread, posts the operation's body to the platform server (`?operation=name`, with the
     * configuration's endpoint id) and hands its answer to onSuccess; without the server property, or when the
     * server fails, onError.
     */
    @JvmStatic
    fun executeSyncOperation(
        context: Context,
        operationSystemName: String,
        operationBodyJson: String,
        onSuccess: (String) -> Unit,
        onError: (Exception) -> Unit,
    ) {
        val server = System.getProperty(SERVER_PROPERTY)
            ?: return onError(IllegalStateException("no marketing platform server: $operationSystemName was not sent"))
        SENDER.execute {
            val answer = try {
                val connection = URL(server + "?operation=" + URLEncoder.encode(operationSystemName, "UTF-8")
                    + "&endpointId=" + URLEncoder.encode(configuration?.endpointId.orEmpty(), "UTF-8"))
                    .openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                connection.outputStream.use { it.write(operationBodyJson.toByteArray()) }
                if (connection.responseCode != HttpURLConnection.HTTP_OK) throw IllegalStateException("$operationSystemName: HTTP ${connection.responseCode}")
                connection.inputStream.bufferedReader().readText()
            } catch (e: Exception) {
                return@execute onError(e)
            }
            onSuccess(answer)
        }
    }
}
