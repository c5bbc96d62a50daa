package app.carriage2

import app.seatmap2.CarPlaceType
import app.seatmap2.SeatInfo
import railway.PlaceType

/** The place type of a seat's JSON place type. */
fun CarPlaceType?.toDomainCompartment(): PlaceType = toDomainCompartment(this)

operator fun SeatInfo.component1(): String = seatNumber

operator fun SeatInfo.component2(): CarPlaceType = seatType
