/*
 * Analytics parameters labelled as a click, whose "action" entry holds the given PanelState's name
 * lowercased by toLowerEnglish.
 */
package app.whats_new.events

import app.panel.PanelState
import app.params.ReturnParams
import ru.zenvinex.core.main.utils.toLowerEnglish

class WhatsNewClickEvent(type: PanelState) : ReturnParams() {
    init {
        put("action", type.name.toLowerEnglish())
    }

    override val label: String
        get() =  "app.whats_new.click"
}
