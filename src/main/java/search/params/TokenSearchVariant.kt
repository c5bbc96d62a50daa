package search.params

/**
 * Поиск по токену.
 */
class TokenSearchVariant(
    val token: String,
    val assumePreReservingSeatsStatus: Boolean
) : SearchVariant
