package app.settings2

import io.reactivex.rxjava3.core.Observable

/**
 * Same key-to-nullable-string shape as RemoteConfigSource.all.
 */
interface ConfigStore {
    val configs: Map<String, String?>

    /**
     * Флоу для подписки на обновления списка конфигов [configs]
     */
    val configFlow: Observable<Map<String, String?>>

    /**
     * Обновление состояния фигач
     * @param onFetchError вызывается при ошибках обновления конфигов
     */
    fun fetch(onFetchError: (Throwable) -> Unit)
}
