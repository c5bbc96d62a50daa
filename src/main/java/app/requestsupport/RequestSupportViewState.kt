/*
 * Immutable state listing the form types, the selected one or none, an optional data provider, and
 * whether sending is allowed (off by default).
 */
package app.requestsupport

import form.FormDataProvider
import velvezo.FormType

data class RequestSupportViewState(
	val availableForms: List<FormType>,
	val formType: FormType?,
	val formDelegate: FormDataProvider? = null,
	val isSendButtonEnabled: Boolean = false
)
