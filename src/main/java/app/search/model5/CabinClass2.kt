package app.search.model5

enum class CabinClass2(val letterCode: String) {
    ECONOMY("Y"),
    BUSINESS("C"),
    FIRST("F");

    // Analytics reports the class by its letter code, as the price map's events do.
    val code: String get() = letterCode
    val value: String get() = letterCode

    fun analyticsValue(): String = letterCode

    companion object {
        fun fromLetterCode(letterCode: String): CabinClass2 {
            // Unknown letter codes fall back to ECONOMY instead of failing.
            return values().firstOrNull { it.letterCode == letterCode } ?: ECONOMY
        }
    }
}
