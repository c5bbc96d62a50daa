/*
 * Builds the favourite-search price subscription chain. createSubscriptionRepository wraps
 * BraraRiaApi2 in a BraraRiaRepository, and createFavouriteBraraRiaRepository stores favourites
 * through BraraRiaPrefs with a WidgetRefresher. createPriceSearchService combines a
 * SubscriptionRepository and a FavouriteSearch with config, search session, environment and an
 * OfferList message source into FavouriteSearchSubscriptions. The two smaller factories produce
 * the types that createPriceSearchService takes as inputs.
 */
package app.di

import account.api.BraraRiaApi2
import app.booking.cart.OfferList
import app.config5.AppConfigRepo
import environment.AppEnvironmentRepository
import app.filters.SearchSessionRepository
import app.locale2.Preferences
import app.messaging.MessageSource
import app.search.pricesubs.FavouriteSearchSubscriptions
import app.search.pricesubs.BraraRiaInteractor
import subscription2.BraraRiaPrefs
import subscription2.BraraRiaRepository
import subscriptions.api.FavouriteSearch
import subscriptions.api.SubscriptionRepository
import widget.WidgetRefresher

internal interface FavouritePriceModule {
    companion object {

        /**
         * Named arguments, so reordering keeps each value in its constructor parameter.
         */
        @JvmStatic
        fun createPriceSearchService(
            appConfigRepo: AppConfigRepo,
            repo: SubscriptionRepository,
            favouriteBraraRiaRepo: FavouriteSearch,
            searchIdHelper: SearchSessionRepository,
            environment: AppEnvironmentRepository,
            eventBus: MessageSource<OfferList>,
        ): BraraRiaInteractor = FavouriteSearchSubscriptions(
            appConfigRepo = appConfigRepo,
            searchIdHelper = searchIdHelper,
            repo =  repo,
            appEnvironmentRepository = environment,
            favouriteBraraRiaRepo = favouriteBraraRiaRepo,
            eventBus = eventBus
        )

        /**
         * Each call constructs a new BraraRiaPrefs. Whether the app shares a single instance is
         * decided by whoever calls this factory.
         */
        @JvmStatic
        fun createFavouriteBraraRiaRepository(
            preferences: Preferences,
            widgetUpdater: WidgetRefresher
        ): FavouriteSearch = BraraRiaPrefs(preferences, widgetUpdater)

        @JvmStatic
        fun createSubscriptionRepository(api: BraraRiaApi2): SubscriptionRepository {
            return BraraRiaRepository(api)
        }

    }
}
