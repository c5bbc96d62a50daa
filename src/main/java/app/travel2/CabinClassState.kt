package app.travel2

class CabinClassState(
    val id: String,
    val name: String,
    val minPriceInCents: Long,
    val minPriceText: String
) {

    // Two cabin classes are the same when their ids match.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CabinClassState

        return id == other.id
    }

    /**
     * Hashes only id to match equals, so states differing in name or price hash alike.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }
}
