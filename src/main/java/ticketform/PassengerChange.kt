package ticketform

import attachment.AttachmentToken
import supportmodel.CorrectionField
import supportmodel.Passenger2

/**
 * One correction: the passenger, the field, the correct value as the person describes it and the
 * uploaded documents that prove it.
 */
class PassengerChange(
    val passenger: Passenger2,
    val field: CorrectionField,
    description: String,
    files: List<AttachmentToken>,
) {
    val value: String = description
    val attachments: List<AttachmentToken> = files
}
