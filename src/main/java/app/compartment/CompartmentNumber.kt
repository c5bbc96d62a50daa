/*
 * Inline wrapper that gives a compartment number string its own type, distinct from plain strings.
 */
package app.compartment

@JvmInline
value class CompartmentNumber(
    val value: String
)
