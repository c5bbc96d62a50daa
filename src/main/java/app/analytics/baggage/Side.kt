/*
 * Enumerates left and right, each with its lowercase direction string.
 */
package app.analytics.baggage

enum class Side(val direction: String) {
    LEFT("left"), RIGHT("right");
}
