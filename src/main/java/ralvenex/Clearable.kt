/*
 * Contract for objects whose state can be reset by calling clear.
 */
package ralvenex

interface Clearable {
    fun clear()
}
