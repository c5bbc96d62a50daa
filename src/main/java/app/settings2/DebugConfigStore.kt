package app.settings2

/**
 * Two string maps of debug overrides, one for URLs and one for features.
 */
interface DebugConfigStore {
    var urlsConfigParamsMap: Map<String, String>

    var featuresConfigParamsMap: Map<String, String>
}
