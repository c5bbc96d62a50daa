package app.zenretro

/**
 * The priority-support texts: the tariffs' entries (general.priority_support.json) and the plain
 * texts, each by its static text key, and how many minutes they stay valid ([ttl], unset when the
 * response does not give it).
 */
class ZenreTroGeneralTextsResponse(
    val fares: Map<String, ZenreTroItem>,
    val texts: Map<String, String>,
    val ttl: Int? = null,
)
