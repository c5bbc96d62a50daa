/*
 * Declares the "home.page_load.success" event on ReturnParams, recording the agent and tag
 * strings, either of which may be null.
 */
package analytics.events

import app.params.ReturnParams

internal class HomePageLoadSuccess(agent: String?, tag: String?) : ReturnParams() {
    init {
        put("agent", agent)
        put("tag", tag)
    }

    override val label: String
        get() = "home.page_load.success"
}
