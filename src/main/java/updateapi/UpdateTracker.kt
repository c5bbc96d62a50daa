package updateapi

/**
 * Logs an update's result when the updated build first runs.
 */
interface UpdateTracker {
    fun clearSubmitEvent()
    fun submitDelayedEvent()
}
