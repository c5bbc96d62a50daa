/*
 * Declares one read-only boolean for types that can report being active.
 */
package app.config5

interface ActiveFlag {
    val active: Boolean
}
