/*
 * Event parameters for showing the survey: init records a fixed type and the caller's source.
 */
package survey

import app.params.ReturnParams

class SurveyShowEvent(
    private val source: String,
) : ReturnParams() {

    init {
        put("type", "nps_smile")
        put("source", source)
    }

    override val label: String get() = LABEL

    private companion object {

        private const val LABEL = "survey.show"

    }

}
