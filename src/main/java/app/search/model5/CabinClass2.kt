package app.search.model5

enum class CabinClass2(val letterCode: String) {
    ECONOMY("Y"),
    BUSINESS("C"),
    FIRST("F");

    companion object {
        fun fromLetterCode(letterCode: String): CabinClass2 {
            // Unknown letter codes fall back to ECONOMY instead of failing.
            return values().firstOrNull { it.letterCode == letterCode } ?: ECONOMY
        }
    }
}
