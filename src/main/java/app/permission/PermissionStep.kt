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

    /** The step's name in the onboarding's analytics events. */
    val analyticsName: String
        get() = name.lowercase()
}
