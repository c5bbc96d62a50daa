package subscriptions.api

/**
 * A search with an optional id that can be marked or unmarked as favourite.
 */
interface FavouriteSearch : Identified {

    override val id: String?

    fun unmarkFavourite()

    fun markFavourite(favouriteSearchId: String)
}
