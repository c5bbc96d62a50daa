/*
 * Builds a search analytics event labelled hotels_submit. It carries the city code and the
 * check-in and check-out dates, and each date is formatted through DateUtils.formatIsoDate.
 */
package analytics.hotels

import analytics2.HotelSubmitParams
import app.locale2.DateUtils
import app.params.SearchParams

class HotelsSubmitEvent(params: HotelSubmitParams) : SearchParams() {

    init {
        put("arrival_iata_code", params.cityCode)
        put("check_in_date", DateUtils.formatIsoDate(params.dateCheckIn))
        put("check_out_date", DateUtils.formatIsoDate(params.dateCheckOut))
    }

    override val label: String
        get() = "hotels_submit"
}
