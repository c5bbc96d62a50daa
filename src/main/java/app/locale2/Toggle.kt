/*
 * Flips a set Boolean state; an unset state is left unchanged.
 */
package app.locale2

fun <T : MutableState<Boolean>> T.negate() {
  update(Boolean::negateValue)
}

private fun Boolean.negateValue() = !this
