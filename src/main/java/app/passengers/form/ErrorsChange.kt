/*
 * Adapter payload carrying a traveller item's new collection of validation errors.
 */
package app.passengers.form

import passenger.document.ValidationError as PassengerError
import ui.adapter.delegate.AdapterPayload

class ErrorsChange(val data: Collection<PassengerError>) : AdapterPayload
