package app.permission

/**
 * Declaration order sets ordinal values, so reordering changes ordinal and compareTo results.
 */
enum class PermissionStep {
    INFORMATION,
    NOTIFICATION,
    LOCATION,
    LOCATION_REJECT,
    AUTHORIZE,
    SHOWN,
    ;
}
