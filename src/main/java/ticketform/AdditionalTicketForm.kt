package ticketform

import attachment.AttachmentToken
import java.util.Date

/**
 * A ticket for a child: the child's birth date, a comment and the uploaded documents.
 */
class AdditionalTicketForm(
    birthdate: Date,
    description: String,
    files: List<AttachmentToken>,
) : TicketForm {
    val date: Date = birthdate
    val comment: String = description
    val attachments: List<AttachmentToken> = files
}
