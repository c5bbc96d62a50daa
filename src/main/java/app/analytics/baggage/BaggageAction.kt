/*
 * Enumerates baggage analytics actions, each paired with a lowercase string value.
 */
package app.analytics.baggage

enum class BaggageAction(val value: String) {
    ADD("add"), CHOOSE("choose"), FARES("fares"), AUTO("auto");
}
