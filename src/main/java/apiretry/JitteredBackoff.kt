package apiretry

import java.util.Random
import java.util.concurrent.TimeUnit

/**
 * Хранит текущее состояние отсрочки при множественных ошибках.
 * Предоставляет интерфейс для уведомления об ошибке
 * и отметке, что мы можем пробовать продолжить работу.
 * Так же позволяет блокировать вызывающий поток,
 * дожидаясь окончания текущей задержки.
 */
internal open class JitteredBackoff(
    // Минимальное время ожидания
    private val minDelayMs: Long = TimeUnit.MILLISECONDS.toMillis(100),
    // Максимальное время ожидания.
    private val maxDelayMs: Long = TimeUnit.MINUTES.toMillis(5),
    // Фактор, на который мы значительно увеличиваем отсрочку
    private val factor: Float = 2.0f,
    // Фактор, на который мы значительно увеличиваем отсрочку для критических ошибок
    private val criticalFactor: Float = 5.0f,
    // Как много шума мы хотим добавить к каждой отсрочке.
    private val jitter: Float = 0.1f
) {
    /**
     * Seeded with the clock, so jitter differs between instances.
     */
    private val random = Random(System.currentTimeMillis())

    // Текущая задержка
    @Volatile
    private var currentDelay = minDelayMs

    // количество попыток с момента последней отработанной задержки
    @Volatile
    private var attempts: Int = 0

    // Увеличивает текущую задержку так же смещает её случайным смещением
    private fun increaseDelay(factor: Float) {
        // Grow, then cap. For example, with the defaults 100 ms becomes 200 ms, and the cap stops
        // it at 300000 ms.
        currentDelay = minOf(
            currentDelay * factor,
            maxDelayMs.toFloat()
        ).toLong()
        // Jitter is added after the cap, so the result can land above maxDelayMs. At 200 ms the
        // Gaussian noise has a standard deviation of 20 ms.
        currentDelay += nextJitter(currentDelay * jitter)
        // Any backoff makes shouldWait true until reset.
        attempts++
    }

    // Возвращает случайное смещение при указанном шуме
    private fun nextJitter(noise: Float): Long {
        return (random.nextGaussian() * noise).toLong()
    }

    // Возвращает текущую задержку перед повторной попыткой в мс
    fun getCurrentDelay(): Long {
        return currentDelay
    }

    // Возвращает колво попыток с момента последней отработанной задержки
    fun getAttemptCount(): Int {
        return attempts
    }

    // Основываясь на текущей задержке, увеличиваем время отсрочки
    fun backoff() {
        increaseDelay(factor)
    }

    // Возвращает отсрочку в начальное состояние
    fun reset() {
        // After this, waitIfNeeded returns at once.
        this.currentDelay = minDelayMs
        this.attempts = 0
    }

    fun shouldWait() = attempts > 0

    // Если задержка есть, заблокировать текущий поток
    @Throws(InterruptedException::class)
    fun waitIfNeeded() {
        if (shouldWait()) {
            // Blocks for the whole current delay. An interrupt ends it with InterruptedException.
            Thread.sleep(currentDelay)
        }
    }

    companion object
}
