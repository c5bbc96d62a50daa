package app.main

/**
 * The kind of build; internal builds carry the debug tools.
 */
enum class BuildType(val isInternal: Boolean) {
    DEBUG(true),
    STAGING(true),
    RELEASE(false),
}
