/*
 * Empty Option singleton; value and raw always read null.
 */
package app.option

object None : Option<Nothing>() {
    override fun toString(): String = "None"
    override val raw: Nothing? get() = null
    override val value: Nothing? get() = null
}
