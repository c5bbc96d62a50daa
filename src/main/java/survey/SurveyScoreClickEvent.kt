/*
 * Event parameters for a score click: init records a fixed type and the caller's source, and label
 * is constant.
 */
package survey

import app.params.ReturnParams

class SurveyScoreClickEvent(
    private val source: String,
) : ReturnParams() {

    init {
        put("type", "nps_smile")
        put("source", source)
    }

    override val label: String get() = LABEL

    private companion object {

        private const val LABEL = "survey.score.click"

    }

}
