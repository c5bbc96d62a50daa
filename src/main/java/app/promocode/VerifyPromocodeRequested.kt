/*
 * Search variant carrying only the promo code text; without an equals override, instances compare
 * by reference.
 */
package app.promocode

import search.params.SearchVariantBase

class VerifyPromocodeRequested(val promocodeText: String) : SearchVariantBase()
