/*
 * Reads the current PromocodeDetails and applies a new one, which may be null.
 */
package app.checkout

import app.promocode.PromocodeDetails

interface PromocodeHolder {

    fun getPromocode(): PromocodeDetails?

    fun applyPromocode(promocode: PromocodeDetails?)
}
