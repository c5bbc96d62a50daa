/*
 * Singleton char predicate that answers each call with CharClassifier.isThree.
 */
package app.text4

object CharPredicateThree : (Char) -> Boolean {
    override fun invoke(ch: Char): Boolean {
        return CharClassifier.isThree(ch)
    }
}
