package checkout

import io.reactivex.rxjava3.core.Completable

/**
 * Books the seats picked on the seat map.
 */
fun interface CheckoutSeatSelectionUseCase {
    fun execute(): Completable
}
