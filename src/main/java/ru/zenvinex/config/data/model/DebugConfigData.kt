package ru.zenvinex.config.data.model

/**
 * The overrides set in the debug panel: service URLs by host title, and feature values by key.
 */
data class DebugConfigData(
    val urls: Map<String, String> = emptyMap(),
    val features: Map<String, String> = emptyMap(),
) {
    val urlsConfigParamsMap: Map<String, String>
        get() = urls

    val featuresConfigParamsMap: Map<String, String>
        get() = features
}
