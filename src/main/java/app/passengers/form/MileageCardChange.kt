/*
 * Adapter payload carrying the newly set mileage card, null when it was cleared.
 */
package app.passengers.form

import travel.MileageCard
import ui.adapter.delegate.AdapterPayload

class MileageCardChange(val data: MileageCard?) : AdapterPayload
