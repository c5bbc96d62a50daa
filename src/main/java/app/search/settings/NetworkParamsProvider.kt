/*
 * Exposes network settings as plain values: a locale string, a test-build flag, a base URL and an
 * API key.
 */
package app.search.settings

interface NetworkParamsProvider {
    fun getLocale(): String
    fun isTestBuild(): Boolean
    fun getBaseUrl(): String
    fun getApiKey(): String
}
