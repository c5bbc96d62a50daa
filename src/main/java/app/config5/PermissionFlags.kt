package app.config5

/**
 * Four read-only flags; the interface defines no relation between them.
 */
interface PermissionFlags {
    val isSupported: Boolean
    val isAllowed: Boolean
    val isRequired: Boolean
    val isCached: Boolean
}
