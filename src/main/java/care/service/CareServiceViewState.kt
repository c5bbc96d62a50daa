/*
 * Visibility flags for the FAQ and order-question blocks of the care-service screen.
 */
package care.service

data class CareServiceViewState(
    val isFaqBlockVisible: Boolean,
    val isOrderQuestionBlockVisible: Boolean,
)
