package jsonmapping

import app.carriage.CarriageType
import app.seatmap2.CarType

/**
 * The carriage type of the domain for the one the seat JSON names.
 */
fun CarType.toDomain(): CarriageType = when (this) {
    CarType.SHARED -> CarriageType.SHARED
    CarType.SOFT -> CarriageType.SOFT
    CarType.LUXURY -> CarriageType.LUXURY
    CarType.COMPARTMENT -> CarriageType.COMPARTMENT
    CarType.RESERVED_SEAT -> CarriageType.RESERVED_SEAT
    CarType.SEDENTARY -> CarriageType.SEDENTARY
    CarType.BAGGAGE -> CarriageType.BAGGAGE
}
