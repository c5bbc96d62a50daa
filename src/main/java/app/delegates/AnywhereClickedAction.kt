/*
 * The single Action2 value for the anywhere item; toString gives "AnywhereClicked".
 */
package app.delegates

data object AnywhereClickedAction : Action2 {
    override fun toString(): String = "AnywhereClicked"
}
