/*
 * Keeps a single favourite search id in preferences under one fixed key. Marking overwrites any
 * earlier id and unmarking stores null. Both refresh the widget only after the write, so it reads
 * the new value.
 */
package subscription2

import app.locale2.Preferences
import widget.WidgetRefresher
import subscriptions.api.FavouriteSearch

internal class BraraRiaPrefs(
    private val preferences: Preferences,
    private val widgetUpdater: WidgetRefresher,
) : FavouriteSearch {
    override val id: String? get() {
        return preferences.get<String>(
            PREF_FAVOURITE_PRICE_SUBSCRIPTION
        )
    }

    override fun unmarkFavourite() {
        preferences[PREF_FAVOURITE_PRICE_SUBSCRIPTION] = null
        widgetUpdater.refresh()
    }

    override fun markFavourite(favouriteSearchId: String) {
        preferences[PREF_FAVOURITE_PRICE_SUBSCRIPTION] = favouriteSearchId
        widgetUpdater.refresh()
    }

    companion object {
        private const val PREF_FAVOURITE_PRICE_SUBSCRIPTION =
            "PREF_FAVOURITE_PRICE_SUBSCRIPTION"
    }
}
