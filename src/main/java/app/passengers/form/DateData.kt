/*
 * AdapterPayload that carries an optional Date, which may be null.
 */
package app.passengers.form

import java.util.Date
import ui.adapter.delegate.AdapterPayload

internal class DateData(val date: Date?) : AdapterPayload
