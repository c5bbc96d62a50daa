/*
 * Parameters labelled support.faq.tap, holding the screen name under the screen key.
 */
package support2

import app.params.SearchParams

class SupportFaqTapEvent(screen: String) : SearchParams() {

    init{
        put("screen", screen)
    }

    override val label: String get() {
        return "support.faq.tap";
    }
}
