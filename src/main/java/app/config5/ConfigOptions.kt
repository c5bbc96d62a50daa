/*
 * Declares a read-only bundle of configuration values: a source, key and option list, many boolean
 * flags and a nullable priority. It holds no logic or defaults, so every implementer supplies each
 * value itself.
 */
package app.config5

interface ConfigOptions {
    val source: String
    val key: String
    val options: List<String>
    val enabled: Boolean
    val secure: Boolean
    val readOnly: Boolean
    val editable: Boolean
    val synced: Boolean
    val default: Boolean
    val temporary: Boolean
    val public: Boolean
    val isNewOrderChangesEnabled: Boolean
    val archived: Boolean
    val visible: Boolean
    val hidden: Boolean
    val paused: Boolean
    val online: Boolean
    val open: Boolean
    val tracked: Boolean
    val linked: Boolean
    val isRailwayRouteSearchEnabled: Boolean
    val muted: Boolean
    val isPinned: Boolean
    val favorite: Boolean
    val highlighted: Boolean
    val loaded: Boolean
    val reserved: Boolean
    val available: Boolean
    val priority: Int?

}
