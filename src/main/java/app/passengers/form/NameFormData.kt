/*
 * AdapterPayload wrapping a passenger DocumentState, imported under the alias
 * PassengerDocumentState.
 */
package app.passengers.form

import passenger.document.DocumentState as PassengerDocumentState
import ui.adapter.delegate.AdapterPayload

internal class NameFormData(val data: PassengerDocumentState) : AdapterPayload
