/*
 * Builds the "session.error" event from an error state, a message and a source, plus location.
 */
package analytics5

import app.params.ReturnParams
import locationparams.toLocationParams

class SessionErrorEvent(
    errorState: String?,
    errorMessage: String?,
    source: String?,
    location: Pair<String, String>?
) : ReturnParams() {

    override val label = "session.error"

    init {
        // The errorState argument is stored under the key "error_status".
        put("error_status", errorState)
        put("error_message", errorMessage)
        put("source", source)
        addAllParams(location.toLocationParams())
    }
}
