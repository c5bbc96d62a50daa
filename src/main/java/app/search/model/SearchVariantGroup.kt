package app.search.model

import java.io.Serializable

data class SearchVariantGroup(
    val groupId: String,
    val variants: List<SearchVariant>
) : Serializable {

    /**
     * Throws NoSuchElementException when variants is empty.
     */
    fun getFirstVariant() = variants.first()
}
