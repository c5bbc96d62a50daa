package form

import ticketform.TicketForm

/**
 * A support request form: what it holds as the request to send.
 */
interface FormDataProvider {

    /**
     * The form's request, or null while a field is not accepted; the form then shows the errors of
     * its fields.
     */
    fun getData(): TicketForm?
}
