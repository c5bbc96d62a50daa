/*
 * Holds a string together with a predicate that tests strings.
 */
package app.network.observing

class TextPredicate(
	val text: String,
	val predicate: (String) -> Boolean,
)
