/*
 * Writes the departure index, return index and sorting type, with return_index put as null unless
 * one is given.
 */
package analytics4

import app.params.ParamsBase

fun ParamsBase.putSortingParams(
    departureIndex: Int,
    returnIndex: Int? = null,
    sortingType: String?
) {
    put(
        "departure_index",
        departureIndex
    )
    put(
        "return_index",
        returnIndex
    )
    put(
        "sorting_type",
        sortingType
    )
}
