/*
 * Groups variants under an id; firstVariant throws if the list is empty.
 */
package app.search.model

import java.io.Serializable

data class SearchVariantGroup(
    val groupId: String,
    val variants: List<SearchVariant>
) : Serializable {

    val firstVariant get() = variants.first()
}
