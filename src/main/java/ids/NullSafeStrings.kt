package ids

/**
 * A fare record's id as an order position names it.
 */
@JvmInline
value class NullSafeStrings(val value: String) {
    companion object {
        /** The id's text as the offers carry it. */
        fun string(value: String): String = NullSafeStrings(value).value
    }
}
