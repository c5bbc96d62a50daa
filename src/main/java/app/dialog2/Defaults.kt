/*
 * Declares an empty singleton object with no members or behavior.
 */
package app.dialog2

object Defaults
