/*
 * Holds one string value; unused-code warnings are suppressed for it.
 */
package rail.routing

@Suppress("unused")
class Label(val value: String)
