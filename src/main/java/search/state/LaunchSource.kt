package search.state

/**
 * Источник запуска приложения.
 */
enum class LaunchSource(val value: String) {
    /**
     * Переход в приложение по диплинку.
     */
    DEEPLINK("deeplink"),
    /**
     * Обычный запуск приложения.
     */
    LAUNCH("launch"),
    /**
     * Переход в приложение по пуш-уведомлению.
     */
    PUSH("push"),

    /**
     * Stored with a lowercase string value, like the other sources.
     */
    HISTORY("history"),
}
