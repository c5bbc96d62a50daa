/*
 * A stateless singleton search variant; as a data object, its toString returns its name.
 */
package contact

import search.params.SearchVariantBase

data object ContactDetailsRestored : SearchVariantBase()
