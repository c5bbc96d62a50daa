/*
 * Stateless search variant; as a data object it has one instance and prints its name.
 */
package app.promocode

import search.params.SearchVariantBase

data object PromocodeReset : SearchVariantBase()
