/*
 * AdapterPayload carrying a non-null String, passed as it is.
 */
package app.passengers.form

import ui.adapter.delegate.AdapterPayload

internal class StringFormData(val data: String) : AdapterPayload
