package app.quantity

import java.io.Serializable

/**
 * Лимит по весу и/или количеству.
 */
sealed interface Limit: Serializable {
    /**
     * Значение не установлено.
     */
    object Unset: Limit

    /**
     * Без ограничений.
     */
    object Unbounded: Limit

    /**
     * Лимит по весу.
     */
    data class ByWeight(
        val weight: Int
    ): Limit

    /**
     * Лимит по количеству.
     */
    data class ByCount(
        val units: Int
    ): Limit

    /**
     * Лимиты по весу и количеству.
     */
    data class ByWeightAndCount(
        val weight: Int,
        val units: Int
    ): Limit

    /**
     * Проверяет наличие информации о лимите.
     * @return true, если лимит задан, иначе - false.
     */
    fun isPresent() = when (this) {
        is Unset, is Unbounded -> false
        is ByCount, is ByWeight, is ByWeightAndCount -> true
    }
}
