/*
 * Declares a provider of RzdConfig, which carries only the isRzdEnabled flag.
 */
package settings

interface ConfigProvider {
    fun getConfig(): RzdConfig

    class RzdConfig(val isRzdEnabled: Boolean)
}
