/*
 * AdapterPayload that carries an optional Gender, where null is allowed.
 */
package app.passengers.form

import travel.Gender
import ui.adapter.delegate.AdapterPayload

internal class GenderData(val data: Gender?) : AdapterPayload
