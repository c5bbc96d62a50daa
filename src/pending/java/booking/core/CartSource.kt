package booking.core

import qg.b_2

interface CartSource {
    /**
     * Read-only view of the cart; no save method is declared here.
     */
    fun cart(): b_2
}
