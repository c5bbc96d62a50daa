package app.settings2

import qg.o_2

/**
 * Same key-to-nullable-string shape as RemoteConfigSource.all.
 */
interface ConfigStore {
    val configs: Map<String, String?>

    /**
     * Флоу для подписки на обновления списка конфигов [configs]
     */
    val configFlow: o_2<Map<String, String?>>

    /**
     * Обновление состояния фигач
     * @param onFetchError вызывается при ошибках обновления конфигов
     */
    fun fetch(onFetchError: (Throwable) -> Unit)
}
