/*
 * Wraps a private string; not a data class, so equality is by reference.
 */
package rail.routing

class Identifier(private val value: String)
