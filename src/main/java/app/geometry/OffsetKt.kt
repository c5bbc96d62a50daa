package app.geometry

/**
 * Whether both components are finite (neither infinite nor [Float.NaN]).
 */
fun Offset.isFinite(): Boolean {
    // A half becomes zero when its exponent bits are all set
    val bits = (packedValue and 0x7f8000007f800000L) xor 0x7f8000007f800000L
    // A half is non-finite when its exponent bits are all set, so Infinite and Unspecified both
    // return false while Zero returns true.
    return (bits.inv() and (bits - 0x100000001L) and -0x7fffffff80000000L) == 0L
}

/**
 * Whether this object is not the [Offset.Unspecified] sentinel value
 * (the sign bits of the components are ignored).
 */
fun Offset.isSpecified(): Boolean = (packedValue and 0x7fffffff7fffffffL) != 0x7fc000007fc00000L

/**
 * Whether this object is the [Offset.Unspecified] sentinel value
 * (the sign bits of the components are ignored).
 */
fun Offset.isUnspecified(): Boolean = (packedValue and 0x7fffffff7fffffffL) == 0x7fc000007fc00000L
