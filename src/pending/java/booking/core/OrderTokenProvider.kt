package booking.core

import qg.o_2
import ru.zenvinex.core.main.model.AncOrderToken

interface OrderTokenProvider {
    /**
     * The token type inside is nullable, so consumers must handle null.
     */
    fun tokens(): o_2<AncOrderToken?>
}
