package app.hotel.link

/**
 * The partner link of a hotel search under the name its builders use.
 */
typealias HotelAggregatorLink = Link
