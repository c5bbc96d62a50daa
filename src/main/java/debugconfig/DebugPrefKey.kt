package debugconfig

/**
 * The preference keys under which the debug overrides are stored; each name is the key.
 */
enum class DebugPrefKey {
    URLS,
    FEATURES,
}
