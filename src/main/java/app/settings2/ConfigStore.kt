package app.settings2

import io.reactivex.rxjava3.core.Observable

/**
 * The values of the remote config sources (RemoteConfigSource.all), key to string.
 */
interface ConfigStore {
    fun getConfigParamsMap(): Map<String, String>

    /**
     * Флоу для подписки на обновления списка конфигов [configs]
     */
    fun getConfigFlow(): Observable<Map<String, String>>

    /**
     * Обновление состояния фигач
     * @param onFetchError вызывается при ошибках обновления конфигов
     */
    fun fetch(onFetchError: (Throwable) -> Unit)
}
