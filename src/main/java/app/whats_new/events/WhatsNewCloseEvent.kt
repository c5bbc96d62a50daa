/*
 * ReturnParams subclass adding no entries, only the fixed close label.
 */
package app.whats_new.events

import app.params.ReturnParams

class WhatsNewCloseEvent : ReturnParams() {
    override val label: String
        get() =  "app.whats_new.close"
}
