/*
 * Sealed root of the search variants. Its companion builds either a token variant or a
 * children-ages variant and returns it typed as SearchVariant.
 */
package search.params

sealed interface SearchVariant {
    companion object SearchVariantFactory {

        /**
         * Создать вариант TokenSearchVariant.
         */
        fun createWithToken(token: String, assumePreReservingSeatsStatus: Boolean): SearchVariant {
            // The token and the flag are passed through unchanged.
            return TokenSearchVariant(
                token,
                assumePreReservingSeatsStatus,
            )
        }

        /**
         * Создать вариант ChildrenSearchVariant.
         */
        fun createWithChildrenAges(
            searchVariantId: String,
            localizationOptions: LocalizationOptions,
            childrenAges: List<Int>,
        ): SearchVariant {
            // The ages list is stored as given, with no check on its size or values.
            return ChildrenSearchVariant(
                searchVariantId,
                localizationOptions,
                childrenAges,
            )
        }
    }
}
