/*
 * Checks a promocode in a coroutine and returns its outcome.
 */
package promo.model

abstract class PromocodeRepository {
    abstract suspend fun checkPromocode(promocode: String): PromocodeResult
}
