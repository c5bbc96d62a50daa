package place

/**
 * The names of a segment's departure or arrival place: the airport or station, its city and country.
 */
data class LocationInfo(
    val locationName: String,
    val cityName: String,
    val countryName: String,
)
