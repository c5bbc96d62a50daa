package app.locale2

/**
 * The country checks of LocaleCodes.kt for callers that read them as properties.
 */
val String.isRussia: Boolean
    get() = isRussia()

val String.isBelarus: Boolean
    get() = isBelarus()
