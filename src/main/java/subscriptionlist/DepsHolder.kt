/*
 * Lists the getters a price-subscriptions component calls on its host graph. Each getter returns
 * one dependency, and the interface has no state or default bodies, so an implementer must supply
 * all eight.
 */
package subscriptionlist

import app.search.pricesubs.BraraRiaInteractor
import app.search.pricesubs.QueryAvailabilityFunction
import app.search.pricesubs.SearchSubscriptionStateSource
import app.search.pricesubs.SubscriptionQueryFunction
import subscriptions.analytics.SubscriptionAnalytics
import subscriptions.api.FavouriteSearch
import subscriptions.api.SubscriptionRepository

/**
 * Dependencies of price subscriptions, from the main screen's graph (MainScreenComponent).
 */
interface DepsHolder {

    fun getBraraRiaInteractor(): BraraRiaInteractor
    /**
     * Returns the same type as getBraraRiaInteractor; whether both give one instance is up to the
     * implementer.
     */
    fun getPriceSubscriptions(): BraraRiaInteractor
    fun getFavouriteSearch(): FavouriteSearch
    fun getSubscriptionRepository(): SubscriptionRepository
    fun getSubscriptionAnalytics(): SubscriptionAnalytics
    fun getSubscriptionQueryFunction(): SubscriptionQueryFunction
    fun getQueryAvailabilityFunction(): QueryAvailabilityFunction
    fun getSearchSubscriptionStateSource(): SearchSubscriptionStateSource
}
