/*
 * Declares the debug URL and feature maps as mutable properties. The default getters return
 * mutable copies, so editing a result leaves the stored map unchanged until the copy is passed to
 * a setter, which replaces the map whole.
 */
package app.settings2

interface DebugConfigStore {
    var urlsConfigParamsMap: Map<String, String>

    var featuresConfigParamsMap: Map<String, String>

    fun getUrlsConfigParams(): MutableMap<String, String> = urlsConfigParamsMap.toMutableMap()

    fun setUrlsConfigParams(params: Map<String, String>) {
        urlsConfigParamsMap = params
    }

    fun getFeaturesConfigParams(): MutableMap<String, String> = featuresConfigParamsMap.toMutableMap()

    fun setFeaturesConfigParams(params: Map<String, String>) {
        featuresConfigParamsMap = params
    }
}
