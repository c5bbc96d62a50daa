/*
 * Selection case that carries exactly one chosen SeatNumber per instance.
 */
package app.calendar.selection

import seat.model.SeatNumber

class NumberSelection(val number: SeatNumber) : Selection()
