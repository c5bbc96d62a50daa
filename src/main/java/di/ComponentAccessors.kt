/*
 * Static accessors for Java callers that pull single services out of a
 * galvenor.api.FeatureComponent. Each method only forwards to the component getter that returns
 * its declared type. The method names do not describe those types: getSettings returns the push
 * token registrar, and getAnalytics returns the subscription status source. Go by the return type,
 * not the name, when choosing an accessor.
 */
package di

import app.galvenor.MarketingSubscriptionSource
import app.galvenor.MessageActionHandler
import app.galvenor.MessageTrigger
import mindboxapi.FeatureComponent as GalvenorComponent
import app.galvenor.PushSubscriptionSource
import app.galvenor.PushTokenRegistrar
import app.galvenor.SearchTripsReporter
import app.galvenor.SubscriptionStatusSource
import app.galvenor.SyncAction
import galvenor.api.FeatureComponent

object ComponentAccessors {
    @JvmStatic
    fun getSettings(galvenorComponent: FeatureComponent): PushTokenRegistrar = galvenorComponent.pushTokenRegistrar()
    @JvmStatic
    fun getProfile(galvenorComponent: FeatureComponent): PushSubscriptionSource = galvenorComponent.pushSubscriptionSource()
    @JvmStatic
    fun getNotifications(galvenorComponent: FeatureComponent): MessageTrigger = galvenorComponent.messageTrigger()
    @JvmStatic
    fun getPayments(galvenorComponent: FeatureComponent): MessageActionHandler = galvenorComponent.messageActionHandler()
    /**
     * GalvenorComponent here is the import alias for mindboxapi.FeatureComponent, a different type
     * from the galvenor.api.FeatureComponent parameter.
     */
    @JvmStatic
    fun getOrders(galvenorComponent: FeatureComponent): GalvenorComponent = galvenorComponent.galvenorComponent()
    @JvmStatic
    fun getSession(galvenorComponent: FeatureComponent): SearchTripsReporter = galvenorComponent.searchTripsReporter()
    @JvmStatic
    fun getCart(galvenorComponent: FeatureComponent): MarketingSubscriptionSource = galvenorComponent.marketingSubscriptionSource()
    @JvmStatic
    fun getAnalytics(galvenorComponent: FeatureComponent): SubscriptionStatusSource = galvenorComponent.subscriptionStatusSource()
    @JvmStatic
    fun getRepository(galvenorComponent: FeatureComponent): SyncAction = galvenorComponent.syncAction()
}
