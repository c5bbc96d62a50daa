/*
 * Key is covariant, so an Identifiable<Int> can serve as Identifiable<Any>.
 */
package app.locale2

interface Identifiable<out Key> {
	val id: Key
}
