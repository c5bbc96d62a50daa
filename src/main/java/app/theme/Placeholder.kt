/*
 * Declares an empty singleton object with no members or state.
 */
package app.theme

object Placeholder
