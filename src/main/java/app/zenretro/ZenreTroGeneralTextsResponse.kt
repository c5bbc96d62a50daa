package app.zenretro

/**
 * The priority-support texts: the tariffs' items (general.priority_support.json) and the plain
 * texts, each by its static text key.
 */
class ZenreTroGeneralTextsResponse(
    val items: Map<String, ZenreTroItem>,
    val texts: Map<String, String>,
)
