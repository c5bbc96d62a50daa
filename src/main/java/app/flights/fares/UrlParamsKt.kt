package app.flights.fares

/** Splits date string "YYYY-MM-DD" or "YYYY-M-D" into list with integer day at first position. */
private fun String.splitDateParts(): List<Int> {
    val parts = split("-")
    // Order is reversed: "Y-M-D" gives [D, M, Y]. Fewer than three parts or a non-number throws.
    return listOf(parts[2].toInt(), parts[1].toInt(), parts[0].toInt())
}

fun String.toParamMap(paramKeys: List<String>): Map<String, Int> {
    if (isEmpty()) return emptyMap()
    // zip stops at the shorter list, so keys beyond three are dropped.
    return paramKeys.zip(splitDateParts()).toMap()
}
