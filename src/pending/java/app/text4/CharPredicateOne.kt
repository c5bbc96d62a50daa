/*
 * Singleton char predicate that answers each call with CharClassifier.isOne.
 */
package app.text4

object CharPredicateOne : (Char) -> Boolean {
    override fun invoke(ch: Char): Boolean {
        return CharClassifier.isOne(ch)
    }
}
