/*
 * Declares a single close operation with no arguments or result.
 */
package app.locale2

interface Releasable {
  fun close()
}
