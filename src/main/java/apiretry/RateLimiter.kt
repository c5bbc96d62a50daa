package apiretry

import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import kotlin.math.min

/**
 * Отвечает за управление лимитами запросов на основе типа операции
 */
class RateLimiter(
    private val store: RateLimitStore,
    private val minBackoffTime: Long,
    private val maxBackoffTime: Long = minBackoffTime,
    private val factor: Float = 1.5f,
    private val timeProvider: () -> Long = { SystemClock.elapsedRealtime() }
) {
    /**
     * Вычисляет время отсрочки для заданного номера попытки
     */
    private fun computeBackoff(retry: Int): Long {
        // For example, min 1000, factor 1.5, retry 2 gives 1000 → 1500 → 2250, then it is capped
        // at maxBackoffTime. With the default max the result is always minBackoffTime.
        var exponentialBackoff = minBackoffTime
        repeat(retry) {
            exponentialBackoff = (exponentialBackoff * factor).toLong()
        }
        return min(exponentialBackoff, maxBackoffTime)
    }

    /**
     * Возвращает текущее время
     */
    private fun now(): Long {
        return timeProvider.invoke()
    }

    /**
     * Записывает попытку для определенной операции с текущим временем
     */
    fun recordAttempt(operationKey: String) {
        // Overwrites the previous timestamp for this key.
        store.putEntry(operationKey, now())
    }

    /**
     * Сбрасывает попытки и ожидание для определенной операции
     */
    fun reset(operationKey: String) {
        // Removes the entry only if it exists.
        if (store.hasEntry(operationKey)) store.removeEntry(operationKey)
    }

    /**
     * Выполняет проверку на ограничение
     */
    fun isLimited(operationKey: String): Boolean = getRemainingWait(operationKey) > 0

    /**
     * Рассчитывает оставшееся ожидание до следующей попытки
     *
     * @param operationKey ключ операции
     * @return Оставшееся время ожидания в мс или 0
     */
    fun getRemainingWait(operationKey: String): Long {
        if (!store.hasEntry(operationKey)) return 0L

        // If the entry disappears after hasEntry, the Long.MAX_VALUE default makes timeSinceLast
        // negative, so there is no wait.
        val (lastTimestamp, retryCount) = store.getEntry(operationKey, Long.MAX_VALUE)
        val timeSinceLast = now() - lastTimestamp
        val requiredWait = computeBackoff(retryCount)

        return when {
            // elapsedRealtime restarts at boot, while stored values survive it. A timestamp from
            // before a reboot can therefore lie in the future, and it is treated as no limit.
            timeSinceLast < 0 -> 0L // сохранённая отметка времени позже текущего времени
            timeSinceLast >= requiredWait -> 0L
            else -> requiredWait - timeSinceLast
        }
    }

    /**
     * Интерфейс для хранения лимитов запросов
     */
    interface RateLimitStore {
        fun removeEntry(token: String)
        fun getEntry(token: String, defaultValue: Long): Pair<Long, Int>
        fun hasEntry(token: String): Boolean
        fun putEntry(token: String, value: Long)
    }

    /**
     * Реализация хранилища на основе SharedPreferences
     */
    class SharedPrefsRateLimitStore(
        context: Context
    ) : RateLimitStore {
        /**
         * Preferences are opened lazily on first access.
         */
        private val prefs: SharedPreferences by lazy {
            context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        }

        override fun removeEntry(token: String) {
            // apply updates memory at once and writes to disk in the background.
            prefs.edit().remove(token).apply()
        }

        override fun getEntry(token: String, defaultValue: Long): Pair<Long, Int> {
            // The retry count is always 0 here, so the wait is always minBackoffTime.
            return prefs.getLong(token, defaultValue) to 0
        }

        override fun hasEntry(token: String): Boolean {
            return prefs.contains(token)
        }

        override fun putEntry(token: String, value: Long) {
            prefs.edit().putLong(token, value).apply()
        }

        companion object {
            private const val PREF_NAME = "rate_limit_backoff_storage"
        }
    }
}
