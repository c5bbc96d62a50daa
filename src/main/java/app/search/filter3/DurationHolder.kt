/*
 * Declares one read-only integer duration for implementers to supply.
 */
package app.search.filter3

interface DurationHolder {

    val duration: Int

}
