package app.config5

/**
 * Declares both isVisible and isHidden; the interface does not tie one to the other.
 */
interface ConfigOptions {
    val source: String
    val key: String
    val options: List<String>
    val isEnabled: Boolean
    val isSecure: Boolean
    val isReadOnly: Boolean
    val isEditable: Boolean
    val isSynced: Boolean
    val isDefault: Boolean
    val isTemporary: Boolean
    val isPublic: Boolean
    val isStarred: Boolean
    val isArchived: Boolean
    val isVisible: Boolean
    val isHidden: Boolean
    val isPaused: Boolean
    val isOnline: Boolean
    val isOpen: Boolean
    val isTracked: Boolean
    val isLinked: Boolean
    val isBlocked: Boolean
    val isMuted: Boolean
    val isPinned: Boolean
    val isFavorite: Boolean
    val isHighlighted: Boolean
    val isLoaded: Boolean
    val isReserved: Boolean
    val isAvailable: Boolean
    /**
     * Priority is nullable, so a missing value must be handled.
     */
    val priority: Int?

}
