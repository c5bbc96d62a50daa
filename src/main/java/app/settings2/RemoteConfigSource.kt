package app.settings2

/**
 * Remote key-value config whose values are nullable strings.
 */
interface RemoteConfigSource {
    /**
     * Получить все параметры
     */
    val all: Map<String, String?>

    /**
     * Загрузить конфигурацию
     * @param onComplete вызывается по завершении загрузки конфигурации
     * @param onError вызывается при ошибках загрузки конфигурации
     */
    fun fetch(onComplete: () -> Unit, onError: (Throwable) -> Unit)
}
