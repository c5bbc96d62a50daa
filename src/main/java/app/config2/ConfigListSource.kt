/*
 * Supplies a list of AppInfo entries; ConfigStore extends this contract.
 */
package app.config2

import app.config3.AppInfo

interface ConfigListSource {

    fun getConfigs(): List<AppInfo>
}
