/*
 * Wraps a plain string so fare identifiers get a distinct type.
 */
package app.avia.model

@JvmInline
value class AviaFareId(val value: String) {

}
