package notifications

/**
 * Which notifications the main screen's banner asks for: all (marketing and service), service
 * only, or none.
 */
enum class PushType {
    ALL,
    SERVICE,
    NONE,
}
