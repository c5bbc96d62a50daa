package search.model

/**
 * The bounds that one trip's results allow its filters to take: the arrival cities, trains and
 * departure ports found, the span of arrival and departure dates, the longest travel time and the
 * carriers.
 */
interface SearchData {
    fun getCityCodes(): CityCodes

    fun getTags(): TagsHolder

    fun getPortCodes(): PortCodes

    fun getPeriod(): DatePeriod

    fun getWindow(): DateWindow

    fun getCount(): CountHolder

    fun getCarrierCodes(): CarrierCodes
}
