/*
 * Top-level reducer entry that applies an action only to a successful outcome and returns any
 * other outcome unchanged.
 */
package attachments.reducer

import upload.core.UploadItem as AttachmentsAction
import uploader.UploaderSnapshot as AttachmentsState
import outcome.Outcome

fun reduce(
    currentState: Outcome<AttachmentsState>,
    action: AttachmentsAction
): Outcome<AttachmentsState> {
    return when (currentState) {
        is Outcome.SuccessOutcome -> currentState.reduceAction(action)

        else -> currentState
    }
}
