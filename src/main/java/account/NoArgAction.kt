/*
 * A callable that takes no arguments and returns nothing, invoked as action().
 */
package account

interface NoArgAction {
    operator fun invoke()
}
