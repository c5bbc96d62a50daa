/*
 * AdapterPayload wrapping a single PassengerContactViewState, despite the Gender name.
 */
package app.passengers.form

import passenger.document.PassengerContactViewState
import ui.adapter.delegate.AdapterPayload

internal class GenderFormData(val data: PassengerContactViewState) : AdapterPayload
