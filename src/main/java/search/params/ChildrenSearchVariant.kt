package search.params

/**
 * Поиск с указанием возрастов детей.
 */
class ChildrenSearchVariant(
    val searchVariantId: String,
    val localizationOptions: LocalizationOptions,
    val childrenAges: List<Int>,
) : SearchVariant
