package galvenor.api

import app.galvenor.MarketingSubscriptionSource
import app.galvenor.MessageActionHandler
import app.galvenor.MessageTrigger
import app.galvenor.PushSubscriptionSource
import app.galvenor.PushTokenRegistrar
import app.galvenor.SearchTripsReporter
import app.galvenor.SubscriptionStatusSource
import app.galvenor.SyncAction
import mindboxapi.FeatureComponent as GalvenorComponent

/**
 * The marketing feature as other features see it: its use cases and the feature's own component
 * (di.ComponentAccessors reads each).
 */
interface FeatureComponent {
    fun pushTokenRegistrar(): PushTokenRegistrar
    fun pushSubscriptionSource(): PushSubscriptionSource
    fun messageTrigger(): MessageTrigger
    fun messageActionHandler(): MessageActionHandler
    fun galvenorComponent(): GalvenorComponent
    fun searchTripsReporter(): SearchTripsReporter
    fun marketingSubscriptionSource(): MarketingSubscriptionSource
    fun subscriptionStatusSource(): SubscriptionStatusSource
    fun syncAction(): SyncAction
}
