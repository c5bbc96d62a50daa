/*
 * AdapterPayload wrapping a single MiddleNameViewState value, passed as it is.
 */
package app.passengers.form

import passenger.document.MiddleNameViewState
import ui.adapter.delegate.AdapterPayload

internal class FormStateData(val state: MiddleNameViewState) : AdapterPayload
