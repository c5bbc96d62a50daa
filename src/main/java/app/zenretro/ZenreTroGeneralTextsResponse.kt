package app.zenretro

/**
 * The priority-support texts: the tariffs' entries (general.priority_support.json) as [fares] and
 * the plain texts as [ttl], each by its static text key.
 */
class ZenreTroGeneralTextsResponse(
    val fares: Map<String, ZenreTroItem>,
    val ttl: Map<String, String>,
)
