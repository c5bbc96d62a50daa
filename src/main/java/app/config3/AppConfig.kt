/*
 * Holds an app configuration: a title, string maps of hosts and parameters, and the enabled
 * feature keys.
 */
package app.config3

import ru.zenvinex.config.data.model.FeatureKeys

class AppConfig(
    val title: String,
    val hosts: Map<String, String>,
    val params: Map<String, String>,
    val toggles: List<FeatureKeys>,
)
