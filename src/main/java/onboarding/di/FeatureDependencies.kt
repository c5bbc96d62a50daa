/*
 * Lists what the host app must supply to build the onboarding component: an Android Context, app
 * configuration, preferences, localization settings, push token sources, subscription status
 * sources, and a message source of offer lists. FeatureDependenciesImpl holds these values and is
 * what FeatureComponentFactory accepts.
 */
package onboarding.di

import android.content.Context
import app.booking.cart.OfferList
import app.config5.AppConfigRepo
import app.locale.LocalizationSettingSupplier
import app.locale2.Preferences
import app.messaging.MessageSource
import app.galvenor.MarketingSubscriptionSource
import app.galvenor.PushSubscriptionSource
import app.galvenor.SubscriptionStatusSource
import account.api.PushTokenApi
import notification.push.PushTokenSource

/**
 * Every member is a read-only val, so an implementation can supply either stored values or
 * computed getters.
 */
public interface FeatureDependencies {
    public val bookingPushesDataSource: PushTokenApi

    public val changeEmailSubscriptionsStatusUseCase: SubscriptionStatusSource

    public val configRepository: AppConfigRepo

    public val context: Context

    public val eventBus: MessageSource<OfferList>

    public val hasMobileSubscriptionUseCase: PushSubscriptionSource

    public val localizationChangedStateUseCase: LocalizationSettingSupplier

    public val mobileSubscriptionUseCase: MarketingSubscriptionSource

    public val preferences: Preferences

    public val tokenRepository: PushTokenSource
}
