/*
 * Support block tap event that stores the screen name under "screen", with a fixed label.
 */
package support

import app.params.SearchParams

class SupportBlockTapEvent(screenName: String) : SearchParams() {
    init {
        put("screen", screenName)
    }
    override val label get() = "support_block.tap"
}
