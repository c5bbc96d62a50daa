/*
 * Declares two read-only flags, with no defaults or behaviour.
 */
package app.config5

interface BooleanOptions {
    val selected: Boolean
    val removable: Boolean
}
