/*
 * Streams order tokens as an Observable whose element type is declared nullable.
 */
package booking.core

import io.reactivex.rxjava3.core.Observable
import ru.zenvinex.core.main.model.AncOrderToken

interface OrderTokenProvider {
    fun tokens(): Observable<AncOrderToken?>
}
