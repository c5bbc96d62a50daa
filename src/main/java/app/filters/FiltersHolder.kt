/*
 * Exposes a FilterState to read filter flags and the selected sort.
 */
package app.filters

interface FiltersHolder {

    val filterState: FilterState
}
