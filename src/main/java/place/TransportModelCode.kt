package place

/**
 * The aircraft or train model code of a segment, as the booking gives it.
 */
@JvmInline
value class TransportModelCode(val value: String)
