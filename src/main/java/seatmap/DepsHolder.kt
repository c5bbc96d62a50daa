package seatmap

import entityresolver.EntityResolver
import vallatec.VallaTec

/**
 * Dependencies of the seat map, from the main screen's graph (MainScreenComponent).
 */
interface DepsHolder {

    fun getEntityResolver(): EntityResolver
    fun getVallaTec(): VallaTec
}
