/*
 * Sealed hierarchy whose only shown case is the singleton Bottom.
 */
package app.text2

sealed class Type2 {

    data object Bottom : Type2()

}
