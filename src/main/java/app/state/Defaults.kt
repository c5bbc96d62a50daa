/*
 * Two marker singletons; unset is an internal alias for Unset.
 */
package app.state

object Defaults {
    object Unset
    object Empty

    internal val unset = Unset
}
