/*
 * Adapter payload carrying whether a mileage card may now be chosen.
 */
package app.passengers.form

import ui.adapter.delegate.AdapterPayload

class MileageCardAllowedChange(val data: Boolean) : AdapterPayload
