/*
 * Pairs each passenger's assigned seat with the passenger currently choosing a seat.
 */
package ru.zenvinex.cyrovia.aviaseatselection.seat_picker.internal.presentation.view

import app.journey.Passenger2
import seat.model.SeatNumber

internal class SeatSelectionState(val passengers: Map<Passenger2, SeatNumber>, val activePassenger: Passenger2)
