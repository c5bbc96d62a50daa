/*
 * Callbacks a form screen uses to close, go back, or hand over submitted TicketForm data with its
 * request id.
 */
package screen.nav

import ticketform.TicketForm

interface FormSubmitCallbacks {
    fun onClose()
    fun onBack()
    fun onFormSubmitted(requestId: String, formData: TicketForm)
}
