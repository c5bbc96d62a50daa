/*
 * Names three seat-selection analytics events, each carrying the string reported as its event
 * name.
 */
package app.seats

enum class SeatsAnalyticsEvent(val analyticsName: String){
    CONTINUE_WITHOUT_SEATS("continue_without_seats"),
    LEFT_PASSENGERS_WITHOUT_SEATS("left_passengers_without_seats"),
    SEATS_NOT_BOOKED("seats_not_booked"),
}
