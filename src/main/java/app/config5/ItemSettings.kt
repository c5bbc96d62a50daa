package app.config5

/**
 * The items list is non-nullable, so implementations always supply a list.
 */
interface ItemSettings {
    val isEnabled: Boolean
    val items: List<String>
    val isReady: Boolean
}
