/*
 * Event parameters for showing the feedback form: init records a fixed type and the caller's
 * source, and label is constant.
 */
package survey

import app.params.ReturnParams

class SurveyFeedbackFormShowEvent(
    private val source: String,
) : ReturnParams() {

    init {
        put("type", "nps_smile")
        put("source", source)
    }

    override val label: String get() = LABEL

    private companion object {

        private const val LABEL = "survey.feedback_form.show"

    }

}
