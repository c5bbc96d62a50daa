/*
 * Maps each cabin class to the single-letter codes it covers.
 */
package app.travel2

enum class CabinClass2(val ids: List<String>) {
    ECONOMY(listOf("Y", "B")),
    COMFORT(listOf("W")),
    BUSINESS(listOf("C")),
    FIRST(listOf("F"));

}
