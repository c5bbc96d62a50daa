package app.api.request

import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKApiResponseParser
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.VKMethodCall
import com.vk.api.sdk.exceptions.VKApiException
import com.vk.api.sdk.internal.ApiCommand
import java.io.IOException
import java.util.LinkedHashMap

// region Базовый класс запросов с общим набором параметров
open class BaseApiRequest<T>(
    private var method: String,
    private val requestApiVersion: String? = null
) : ApiCommand<T>(), VKApiResponseParser<T> {

    // region Дополнительные флаги запроса
    @Volatile
    private var isSecure = false
    @Volatile
    private var requiresAuth = false
    // endregion

    // region Набор параметров
    val params = LinkedHashMap<String, String>()
    // endregion

    // region Выполнение запроса
    @Throws(InterruptedException::class, IOException::class, VKApiException::class)
    override fun onExecute(manager: VKApiManager): T {
        val apiConfig = manager.config

        // Переопределяем версию апи, если задана версия реквеста
        val apiVersion = when (requestApiVersion) {
            // A version passed to this request takes priority over the config's version.
            null -> apiConfig.version
            else -> requestApiVersion
        }

        // Заполняем объект по умолчанию теми параметрами, которые используются во всех запросах
        params.put("lang", apiConfig.lang)
        // These defaults are put after any caller entries, so they replace caller values for the
        // same keys; repeated calls overwrite rather than duplicate.
        params.put("device_id", apiConfig.deviceId.value)
        // The key is left out entirely when there is no external device id.
        apiConfig.externalDeviceId.value?.let { params.put("external_device_id", it) }
        params.put("v", apiVersion)

        // Отдаём контроль над процессом менеджеру
        val apiCall = newBuilder(apiConfig)
            .args(params)
            .method(method)
            .version(apiVersion)
            .requiresAuth(requiresAuth)
            .secure(isSecure)
            .build()
        return manager.execute(apiCall, this)
    }

    /**
     * Subclasses can override this to supply a differently set-up builder; the parameters are
     * applied to it afterwards.
     */
    protected open fun newBuilder(apiConfig: VKApiConfig): VKMethodCall.Builder = VKMethodCall.Builder()
    // endregion

    companion object
}
// endregion
