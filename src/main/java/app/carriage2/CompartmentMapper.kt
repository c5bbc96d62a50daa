package app.carriage2

import railway.PlaceType

/**
 * Converts JSON compartment type to domain compartment type.
 * @param json The compartment type from the JSON model
 * @return The corresponding PlaceType, or NO_VALUE if json is null or NO_VALUE
 */
fun toDomainCompartment(json: app.seatmap2.CarPlaceType?): PlaceType = when (json) {
    // A null input is folded into NO_VALUE here instead of being passed on, so callers of this
    // function never receive null; after conversion, null and an explicit NO_VALUE can no longer
    // be told apart.
    null -> PlaceType.NO_VALUE
    app.seatmap2.CarPlaceType.NO_VALUE -> PlaceType.NO_VALUE
    // There is no else branch, so no constant can fall through to a default. Adding a constant to
    // CarPlaceType stops this expression from compiling until a branch is written for it.
    app.seatmap2.CarPlaceType.SEPARATE_COMPARTMENT -> PlaceType.SEPARATE_COMPARTMENT
    app.seatmap2.CarPlaceType.SIDE_LOWER_NEAR_RESTROOM -> PlaceType.SIDE_LOWER_NEAR_RESTROOM
    app.seatmap2.CarPlaceType.SIDE_UPPER_NEAR_RESTROOM -> PlaceType.SIDE_UPPER_NEAR_RESTROOM
    app.seatmap2.CarPlaceType.THIRD_SHELF -> PlaceType.THIRD_SHELF
    app.seatmap2.CarPlaceType.FOLDABLE -> PlaceType.FOLDABLE
    app.seatmap2.CarPlaceType.UPPER -> PlaceType.UPPER
    app.seatmap2.CarPlaceType.LOWER -> PlaceType.LOWER
    app.seatmap2.CarPlaceType.USUAL -> PlaceType.USUAL
    // Branch order does not change the result, since each constant matches exactly one branch. The
    // order matches toJsonCompartment below line for line, so comparing the two lists side by side
    // shows any pair that differs.
    app.seatmap2.CarPlaceType.LAST_KUPE_LOWER -> PlaceType.LAST_KUPE_LOWER
    app.seatmap2.CarPlaceType.LAST_KUPE_UPPER -> PlaceType.LAST_KUPE_UPPER
    app.seatmap2.CarPlaceType.MIDDLE -> PlaceType.MIDDLE
    app.seatmap2.CarPlaceType.NEAR_PLAYGROUND -> PlaceType.NEAR_PLAYGROUND
    app.seatmap2.CarPlaceType.NEAR_TABLE_PLAYGROUND -> PlaceType.NEAR_TABLE_PLAYGROUND
    app.seatmap2.CarPlaceType.NEAR_TABLE -> PlaceType.NEAR_TABLE
    app.seatmap2.CarPlaceType.WITH_PETS -> PlaceType.WITH_PETS
    app.seatmap2.CarPlaceType.MOTHER_AND_BABY -> PlaceType.MOTHER_AND_BABY
    app.seatmap2.CarPlaceType.WITH_CHILD -> PlaceType.WITH_CHILD
    app.seatmap2.CarPlaceType.NEAR_PASSENGERS_WITH_PETS -> PlaceType.NEAR_PASSENGERS_WITH_PETS
    app.seatmap2.CarPlaceType.INVALIDS -> PlaceType.INVALIDS
    app.seatmap2.CarPlaceType.INVALIDS_LOWER -> PlaceType.INVALIDS_LOWER
    app.seatmap2.CarPlaceType.INVALIDS_UPPER -> PlaceType.INVALIDS_UPPER
    app.seatmap2.CarPlaceType.NEGOTIATIONS -> PlaceType.NEGOTIATIONS
    app.seatmap2.CarPlaceType.NEAR_TABLE_FORWARD -> PlaceType.NEAR_TABLE_FORWARD
    app.seatmap2.CarPlaceType.NEAR_TABLE_BACKWARD -> PlaceType.NEAR_TABLE_BACKWARD
    app.seatmap2.CarPlaceType.NO_TABLE_FORWARD -> PlaceType.NO_TABLE_FORWARD
    app.seatmap2.CarPlaceType.NO_TABLE_BACKWARD -> PlaceType.NO_TABLE_BACKWARD
    app.seatmap2.CarPlaceType.NO_WINDOW_FORWARD -> PlaceType.NO_WINDOW_FORWARD
    app.seatmap2.CarPlaceType.NO_WINDOW_BACKWARD -> PlaceType.NO_WINDOW_BACKWARD
    app.seatmap2.CarPlaceType.SINGLE_FORWARD -> PlaceType.SINGLE_FORWARD
    app.seatmap2.CarPlaceType.NEAR_RESTROOM -> PlaceType.NEAR_RESTROOM
    app.seatmap2.CarPlaceType.FOLDABLE_NEAR_RESTROOM -> PlaceType.FOLDABLE_NEAR_RESTROOM
    app.seatmap2.CarPlaceType.NEAR_RESTROOM_AND_BACKWARD -> PlaceType.NEAR_RESTROOM_AND_BACKWARD
    app.seatmap2.CarPlaceType.NEAR_RESTROOM_AND_FORWARD -> PlaceType.NEAR_RESTROOM_AND_FORWARD
    app.seatmap2.CarPlaceType.NO_TABLE_AND_NO_WINDOW -> PlaceType.NO_TABLE_AND_NO_WINDOW
    app.seatmap2.CarPlaceType.SIDE -> PlaceType.SIDE
    app.seatmap2.CarPlaceType.WITHOUT_PLACE -> PlaceType.WITHOUT_PLACE
    app.seatmap2.CarPlaceType.WITH_HIGHER_LEVEL_OF_NOISE -> PlaceType.WITH_HIGHER_LEVEL_OF_NOISE
    app.seatmap2.CarPlaceType.FOLDABLE_OR_WITH_HIGHER_LEVEL_OF_NOISE -> PlaceType.FOLDABLE_OR_WITH_HIGHER_LEVEL_OF_NOISE
    app.seatmap2.CarPlaceType.SIDE_LOWER_WITH_HIGHER_LEVEL_OF_NOISE -> PlaceType.SIDE_LOWER_WITH_HIGHER_LEVEL_OF_NOISE
    app.seatmap2.CarPlaceType.SIDE_UPPER_WITH_HIGHER_LEVEL_OF_NOISE -> PlaceType.SIDE_UPPER_WITH_HIGHER_LEVEL_OF_NOISE
    app.seatmap2.CarPlaceType.AISLE_SEAT -> PlaceType.AISLE_SEAT
    app.seatmap2.CarPlaceType.AISLE_SEAT_WITH_HIGHER_LEVEL_OF_NOISE -> PlaceType.AISLE_SEAT_WITH_HIGHER_LEVEL_OF_NOISE
    app.seatmap2.CarPlaceType.UPPER_IN_TWO_PLACE_COMPARTMENT -> PlaceType.UPPER_IN_TWO_PLACE_COMPARTMENT
    app.seatmap2.CarPlaceType.LOWER_IN_TWO_PLACE_COMPARTMENT -> PlaceType.LOWER_IN_TWO_PLACE_COMPARTMENT
    app.seatmap2.CarPlaceType.NOT_NEAR_TABLE -> PlaceType.NOT_NEAR_TABLE
    app.seatmap2.CarPlaceType.SIDE_LOWER -> PlaceType.SIDE_LOWER
    app.seatmap2.CarPlaceType.SIDE_UPPER -> PlaceType.SIDE_UPPER
    app.seatmap2.CarPlaceType.LAST_COMPARTMENT_LOWER_WITH_HIGHER_LEVEL_OF_NOISE -> PlaceType.LAST_COMPARTMENT_LOWER_WITH_HIGHER_LEVEL_OF_NOISE
    // A new constant needs a branch here and a reverse branch in toJsonCompartment, with the same
    // name on both sides. If the names differ, reading a value and writing it back returns a
    // different constant from the one read.
    app.seatmap2.CarPlaceType.LAST_COMPARTMENT_UPPER_WITH_HIGHER_LEVEL_OF_NOISE -> PlaceType.LAST_COMPARTMENT_UPPER_WITH_HIGHER_LEVEL_OF_NOISE
}

/**
 * Converts domain compartment type to JSON compartment type.
 * Reverse mapping of toDomainCompartment.
 */
fun toJsonCompartment(domain: PlaceType): app.seatmap2.CarPlaceType = when (domain) {
    // The parameter is non-null, so this direction has no null branch, and a domain NO_VALUE is
    // written as the JSON NO_VALUE constant rather than as an absent value.
    PlaceType.NO_VALUE -> app.seatmap2.CarPlaceType.NO_VALUE
    PlaceType.SEPARATE_COMPARTMENT -> app.seatmap2.CarPlaceType.SEPARATE_COMPARTMENT
    PlaceType.SIDE_LOWER_NEAR_RESTROOM -> app.seatmap2.CarPlaceType.SIDE_LOWER_NEAR_RESTROOM
    PlaceType.SIDE_UPPER_NEAR_RESTROOM -> app.seatmap2.CarPlaceType.SIDE_UPPER_NEAR_RESTROOM
    PlaceType.THIRD_SHELF -> app.seatmap2.CarPlaceType.THIRD_SHELF
    PlaceType.FOLDABLE -> app.seatmap2.CarPlaceType.FOLDABLE
    PlaceType.UPPER -> app.seatmap2.CarPlaceType.UPPER
    PlaceType.LOWER -> app.seatmap2.CarPlaceType.LOWER
    PlaceType.USUAL -> app.seatmap2.CarPlaceType.USUAL
    // Constants with similar names, such as LAST_KUPE_LOWER and
    // LAST_COMPARTMENT_LOWER_WITH_HIGHER_LEVEL_OF_NOISE, map separately, and none is merged with
    // another.
    PlaceType.LAST_KUPE_LOWER -> app.seatmap2.CarPlaceType.LAST_KUPE_LOWER
    PlaceType.LAST_KUPE_UPPER -> app.seatmap2.CarPlaceType.LAST_KUPE_UPPER
    PlaceType.MIDDLE -> app.seatmap2.CarPlaceType.MIDDLE
    PlaceType.NEAR_PLAYGROUND -> app.seatmap2.CarPlaceType.NEAR_PLAYGROUND
    PlaceType.NEAR_TABLE_PLAYGROUND -> app.seatmap2.CarPlaceType.NEAR_TABLE_PLAYGROUND
    PlaceType.NEAR_TABLE -> app.seatmap2.CarPlaceType.NEAR_TABLE
    PlaceType.WITH_PETS -> app.seatmap2.CarPlaceType.WITH_PETS
    PlaceType.MOTHER_AND_BABY -> app.seatmap2.CarPlaceType.MOTHER_AND_BABY
    PlaceType.WITH_CHILD -> app.seatmap2.CarPlaceType.WITH_CHILD
    PlaceType.NEAR_PASSENGERS_WITH_PETS -> app.seatmap2.CarPlaceType.NEAR_PASSENGERS_WITH_PETS
    PlaceType.INVALIDS -> app.seatmap2.CarPlaceType.INVALIDS
    PlaceType.INVALIDS_LOWER -> app.seatmap2.CarPlaceType.INVALIDS_LOWER
    PlaceType.INVALIDS_UPPER -> app.seatmap2.CarPlaceType.INVALIDS_UPPER
    PlaceType.NEGOTIATIONS -> app.seatmap2.CarPlaceType.NEGOTIATIONS
    PlaceType.NEAR_TABLE_FORWARD -> app.seatmap2.CarPlaceType.NEAR_TABLE_FORWARD
    PlaceType.NEAR_TABLE_BACKWARD -> app.seatmap2.CarPlaceType.NEAR_TABLE_BACKWARD
    PlaceType.NO_TABLE_FORWARD -> app.seatmap2.CarPlaceType.NO_TABLE_FORWARD
    PlaceType.NO_TABLE_BACKWARD -> app.seatmap2.CarPlaceType.NO_TABLE_BACKWARD
    PlaceType.NO_WINDOW_FORWARD -> app.seatmap2.CarPlaceType.NO_WINDOW_FORWARD
    PlaceType.NO_WINDOW_BACKWARD -> app.seatmap2.CarPlaceType.NO_WINDOW_BACKWARD
    PlaceType.SINGLE_FORWARD -> app.seatmap2.CarPlaceType.SINGLE_FORWARD
    PlaceType.NEAR_RESTROOM -> app.seatmap2.CarPlaceType.NEAR_RESTROOM
    PlaceType.FOLDABLE_NEAR_RESTROOM -> app.seatmap2.CarPlaceType.FOLDABLE_NEAR_RESTROOM
    PlaceType.NEAR_RESTROOM_AND_BACKWARD -> app.seatmap2.CarPlaceType.NEAR_RESTROOM_AND_BACKWARD
    PlaceType.NEAR_RESTROOM_AND_FORWARD -> app.seatmap2.CarPlaceType.NEAR_RESTROOM_AND_FORWARD
    PlaceType.NO_TABLE_AND_NO_WINDOW -> app.seatmap2.CarPlaceType.NO_TABLE_AND_NO_WINDOW
    PlaceType.SIDE -> app.seatmap2.CarPlaceType.SIDE
    PlaceType.WITHOUT_PLACE -> app.seatmap2.CarPlaceType.WITHOUT_PLACE
    PlaceType.WITH_HIGHER_LEVEL_OF_NOISE -> app.seatmap2.CarPlaceType.WITH_HIGHER_LEVEL_OF_NOISE
    PlaceType.FOLDABLE_OR_WITH_HIGHER_LEVEL_OF_NOISE -> app.seatmap2.CarPlaceType.FOLDABLE_OR_WITH_HIGHER_LEVEL_OF_NOISE
    PlaceType.SIDE_LOWER_WITH_HIGHER_LEVEL_OF_NOISE -> app.seatmap2.CarPlaceType.SIDE_LOWER_WITH_HIGHER_LEVEL_OF_NOISE
    PlaceType.SIDE_UPPER_WITH_HIGHER_LEVEL_OF_NOISE -> app.seatmap2.CarPlaceType.SIDE_UPPER_WITH_HIGHER_LEVEL_OF_NOISE
    PlaceType.AISLE_SEAT -> app.seatmap2.CarPlaceType.AISLE_SEAT
    PlaceType.AISLE_SEAT_WITH_HIGHER_LEVEL_OF_NOISE -> app.seatmap2.CarPlaceType.AISLE_SEAT_WITH_HIGHER_LEVEL_OF_NOISE
    PlaceType.UPPER_IN_TWO_PLACE_COMPARTMENT -> app.seatmap2.CarPlaceType.UPPER_IN_TWO_PLACE_COMPARTMENT
    PlaceType.LOWER_IN_TWO_PLACE_COMPARTMENT -> app.seatmap2.CarPlaceType.LOWER_IN_TWO_PLACE_COMPARTMENT
    PlaceType.NOT_NEAR_TABLE -> app.seatmap2.CarPlaceType.NOT_NEAR_TABLE
    PlaceType.SIDE_LOWER -> app.seatmap2.CarPlaceType.SIDE_LOWER
    PlaceType.SIDE_UPPER -> app.seatmap2.CarPlaceType.SIDE_UPPER
    PlaceType.LAST_COMPARTMENT_LOWER_WITH_HIGHER_LEVEL_OF_NOISE -> app.seatmap2.CarPlaceType.LAST_COMPARTMENT_LOWER_WITH_HIGHER_LEVEL_OF_NOISE
    PlaceType.LAST_COMPARTMENT_UPPER_WITH_HIGHER_LEVEL_OF_NOISE -> app.seatmap2.CarPlaceType.LAST_COMPARTMENT_UPPER_WITH_HIGHER_LEVEL_OF_NOISE
}
