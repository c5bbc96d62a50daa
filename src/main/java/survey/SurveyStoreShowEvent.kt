/*
 * Both source and type are fixed here, with a different type from the other survey events but the
 * same label as SurveyShowEvent.
 */
package survey

import app.params.ReturnParams

class SurveyStoreShowEvent : ReturnParams() {

    init {
        put("type", "nps_store")
        put("source", "thanks")
    }

    override val label: String get() = LABEL

    private companion object {

        private const val LABEL = "survey.show"

    }

}
