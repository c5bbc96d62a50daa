package seatmap

import entityresolver.EntityResolver

/**
 * Dependencies of the seat map, from the main screen's graph (MainScreenComponent).
 */
interface DepsHolder {

    fun getEntityResolver(): EntityResolver
}
