/*
 * Singleton char predicate that answers each call with CharClassifier.isTwo.
 */
package app.text4

object CharPredicateTwo : (Char) -> Boolean {
    override fun invoke(ch: Char): Boolean {
        return CharClassifier.isTwo(ch)
    }
}
