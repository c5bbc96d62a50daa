/*
 * Load outcome of the price map; IDLE is the initial state, and SUCCESS is set when marker data is
 * applied.
 */
package pricemap.ui

enum class LoadState{
    SUCCESS, ERROR, IDLE
}
