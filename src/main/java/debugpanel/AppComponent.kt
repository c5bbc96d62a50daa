package debugpanel

import app.common.SelfTyped

/**
 * A text row of the debug panel: its text, its kind, an optional icon and its id.
 */
class AppComponent(
    val text: String,
    val type: AppComponentBuilder,
    val icon: Int?,
    val id: String,
) : SelfTyped<AppComponent> {

    enum class AppComponentBuilder { SECTION_HEADER }
}
